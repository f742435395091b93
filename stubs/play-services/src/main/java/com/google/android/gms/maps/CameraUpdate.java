/*
 * Stand-in for Google Play services: CameraUpdate, an opaque camera move made by the map service.
 */
package com.google.android.gms.maps;

import com.google.android.gms.a.a_2;

public final class CameraUpdate {
   private final a_2 a;

   CameraUpdate(a_2 wrapper) {
      this.a = wrapper;
   }

   a_2 a() {
      return this.a;
   }
}
