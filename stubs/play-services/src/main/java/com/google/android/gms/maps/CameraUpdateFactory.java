/*
 * Stand-in for Google Play services: CameraUpdateFactory. The map service makes the moves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.MapService;

public final class CameraUpdateFactory {
   private CameraUpdateFactory() {
   }

   /**
    * Works without any prior initialization, whereas the real factory fails until the maps library
    * has been initialized.
    */
   public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
      return new CameraUpdate(MapService.newLatLngZoom(latLng, zoom));
   }
}
