/*
 * Stand-in for Google Play services: the info window click listener interface
 * (IOnInfoWindowClickListener) and its client-side stub.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;

public interface j extends IInterface {
   /** onInfoWindowClick, 1: the tapped marker's delegate. */
   void a(com.google.android.gms.maps.model.a.d_2 marker) throws RemoteException;

   /** Answers the map service's call on the client's side. */
   abstract class a_3 extends BaseStub implements j {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
         this.a(com.google.android.gms.maps.model.a.e.a(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      }
   }
}
