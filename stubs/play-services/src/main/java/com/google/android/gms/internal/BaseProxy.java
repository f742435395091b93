/*
 * Stand-in for Google Play services: base of the client binder proxies (BaseProxy).
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy base: holds the remote binder and its interface descriptor. Every call parcel starts with
 * that descriptor, so the remote side can check it.
 */
public abstract class BaseProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   protected BaseProxy(IBinder binder, String descriptor) {
      this.remote = binder;
      this.descriptor = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   /** A fresh data parcel holding the interface token. */
   protected final Parcel obtainAndWriteInterfaceToken() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   /** Sends the call and returns the reply, past its exception header. The caller recycles it. */
   protected final Parcel transactAndReadException(int code, Parcel data) {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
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
   protected final void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
