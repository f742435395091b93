/*
 * Stand-in for Google Play services: CameraUpdate, an opaque camera move made by the map service.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdate {
   private final IObjectWrapper a;

   CameraUpdate(IObjectWrapper wrapper) {
      this.a = wrapper;
   }

   IObjectWrapper a() {
      return this.a;
   }
}
