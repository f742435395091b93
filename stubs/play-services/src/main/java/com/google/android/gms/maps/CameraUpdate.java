/*
 * Stand-in for Google Play services: CameraUpdate, an opaque camera move made by the map service.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdate {
   private final IObjectWrapper wrapper;

   CameraUpdate(IObjectWrapper wrapper) {
      this.wrapper = wrapper;
   }

   IObjectWrapper getWrapper() {
      return this.wrapper;
   }
}
