/*
 * Stand-in for Google Play services: Marker, over the marker delegate (MarkerDelegateProxy).
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class Marker {
   private final IMarkerDelegate delegate;

   public Marker(IMarkerDelegate delegate) {
      this.delegate = delegate;
   }

   public void setTag(Object tag) {
      try {
         this.delegate.setTag(ObjectWrapper.wrap(tag));
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public Object getTag() {
      return ObjectWrapper.unwrap(this.delegate.getTag());
   }

   /** Two Markers are equal when they stand for the same marker on the map. */
   @Override
   public boolean equals(Object other) {
      return other instanceof Marker && this.delegate.equalsRemote(((Marker) other).delegate);
   }

   @Override
   public int hashCode() {
      return this.delegate.hashCodeRemote();
   }
}
