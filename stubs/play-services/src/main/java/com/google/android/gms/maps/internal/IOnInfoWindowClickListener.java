/*
 * Stand-in for Google Play services: the info window click listener interface
 * (IOnInfoWindowClickListener) and its client-side stub.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;

public interface IOnInfoWindowClickListener extends IInterface {
   /** onInfoWindowClick, 1: the tapped marker's delegate. */
   void onInfoWindowClick(com.google.android.gms.maps.model.internal.IMarkerDelegate marker) throws RemoteException;

   /** Answers the map service's call on the client's side. */
   abstract class Stub extends BaseStub implements IOnInfoWindowClickListener {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
         this.onInfoWindowClick(com.google.android.gms.maps.model.internal.MarkerDelegateStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      }
   }
}
