/*
 * Stand-in for Google Play services: the map ready callback interface (IOnMapReadyCallback) and
 * its client-side stub.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;

public interface l extends IInterface {
   /** onMapReady, 1: the map delegate. */
   void a(b_2 map) throws RemoteException;

   /** Answers the map service's call on the client's side. */
   abstract class a_3 extends BaseStub implements l {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         data.enforceInterface("com.google.android.gms.maps.internal.IOnMapReadyCallback");
         this.a(b_2.a_3.a(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      }
   }
}
