/*
 * Stand-in for Google Play services: the map ready callback interface (IOnMapReadyCallback) and
 * its client-side stub.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;

public interface IOnMapReadyCallback extends IInterface {
   /** onMapReady, 1: the map delegate. */
   void onMapReady(IGoogleMapDelegate map) throws RemoteException;

   /** Answers the map service's call on the client's side. */
   abstract class Stub extends BaseStub implements IOnMapReadyCallback {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         data.enforceInterface("com.google.android.gms.maps.internal.IOnMapReadyCallback");
         this.onMapReady(IGoogleMapDelegate.Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      }
   }
}
