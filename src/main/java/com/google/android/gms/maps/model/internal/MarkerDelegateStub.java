/*
 * Gives callers one entry point, asInterface, that turns any marker binder, such as the one
 * GoogleMapDelegateProxy.addMarker receives, into an IMarkerDelegate. As a stub it serves no
 * incoming calls.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class MarkerDelegateStub extends BaseStub implements IMarkerDelegate {
   /**
    * Returns null for a null binder. An in-process binder returns its implementation unwrapped.
    * Anything else is wrapped in a MarkerDelegateProxy.
    */
   public static IMarkerDelegate asInterface(IBinder binder) {
      IMarkerDelegate result;
      if(binder == null) {
         result = null;
      } else {
         // This descriptor matches the token MarkerDelegateProxy sends, so both ends name the same
         // interface.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
         if(localInterface instanceof IMarkerDelegate) {
            result = (IMarkerDelegate)localInterface;
         } else {
            result = new MarkerDelegateProxy(binder);
         }
      }

      return result;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Incoming transactions are not served here. Every call throws.
      throw new NoSuchMethodError();
   }
}
