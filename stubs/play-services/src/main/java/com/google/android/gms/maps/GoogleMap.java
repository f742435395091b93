/*
 * Stand-in for Google Play services: GoogleMap, over the map delegate (the x proxy).
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.a.b_2;
import com.google.android.gms.maps.a.j;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.a.d_2;

public final class GoogleMap {
   private final b_2 a;
   private UiSettings b;

   GoogleMap(b_2 delegate) {
      this.a = delegate;
   }

   public final Marker addMarker(MarkerOptions options) {
      d_2 marker = this.a.a(options);
      return marker == null ? null : new Marker(marker);
   }

   public final void animateCamera(CameraUpdate update) {
      try {
         this.a.a(update.a());
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public final UiSettings getUiSettings() {
      if(this.b == null) {
         this.b = new UiSettings(this.a.a());
      }
      return this.b;
   }

   public final void setTrafficEnabled(boolean enabled) {
      try {
         this.a.a(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public final void setMyLocationEnabled(boolean enabled) {
      try {
         this.a.b(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public final void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
      try {
         this.a.a(listener == null ? null : new j.a_3() {
            @Override
            public void a(d_2 marker) {
               listener.onInfoWindowClick(new Marker(marker));
            }
         });
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public interface OnInfoWindowClickListener {
      void onInfoWindowClick(Marker marker);
   }
}
