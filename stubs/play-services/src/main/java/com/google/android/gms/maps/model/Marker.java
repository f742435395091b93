/*
 * Stand-in for Google Play services: Marker, over the marker delegate (the f proxy).
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.a.d_2;

public final class Marker {
   private final d_2 a;

   public Marker(d_2 delegate) {
      this.a = delegate;
   }

   public void setTag(Object tag) {
      try {
         this.a.a(ObjectWrapper.wrap(tag));
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public Object getTag() {
      return ObjectWrapper.unwrap(this.a.b());
   }

   /** Two Markers are equal when they stand for the same marker on the map. */
   @Override
   public boolean equals(Object other) {
      return other instanceof Marker && this.a.a(((Marker) other).a);
   }

   @Override
   public int hashCode() {
      return this.a.a();
   }
}
