/*
 * Stand-in for Google Play services: base of the client binder proxies (internal type bf).
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy base: holds the remote binder and its interface descriptor. Every call parcel starts with
 * that descriptor, so the remote side can check it.
 */
public abstract class bf implements IInterface {
   private final IBinder a;
   private final String b;

   protected bf(IBinder binder, String descriptor) {
      this.a = binder;
      this.b = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.a;
   }

   /** A fresh data parcel holding the interface token. */
   protected final Parcel d_() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.b);
      return data;
   }

   /** Sends the call and returns the reply, past its exception header. The caller recycles it. */
   protected final Parcel a(int code, Parcel data) {
      Parcel reply = Parcel.obtain();
      try {
         this.a.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException e) {
         reply.recycle();
         throw new RuntimeException(e);
      } finally {
         data.recycle();
      }
      return reply;
   }

   /** Sends the call and reads only the exception header of the reply. */
   protected final void b(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.a.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
