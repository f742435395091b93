/*
 * Stand-in for Google Play services: GoogleMap, over the map delegate (GoogleMapDelegateProxy).
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IOnInfoWindowClickListener;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class GoogleMap {
   private final IGoogleMapDelegate delegate;
   private UiSettings uiSettings;

   GoogleMap(IGoogleMapDelegate delegate) {
      this.delegate = delegate;
   }

   public final Marker addMarker(MarkerOptions options) {
      IMarkerDelegate marker = this.delegate.addMarker(options);
      return marker == null ? null : new Marker(marker);
   }

   public final void animateCamera(CameraUpdate update) {
      try {
         this.delegate.animateCamera(update.getWrapper());
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public final UiSettings getUiSettings() {
      if(this.uiSettings == null) {
         this.uiSettings = new UiSettings(this.delegate.getUiSettings());
      }
      return this.uiSettings;
   }

   public final void setTrafficEnabled(boolean enabled) {
      try {
         this.delegate.setTrafficEnabled(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   /**
    * No location permission is needed here, since the map service only stores the flag; the real
    * map throws a SecurityException without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION.
    */
   public final void setMyLocationEnabled(boolean enabled) {
      try {
         this.delegate.setMyLocationEnabled(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public final void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
      try {
         this.delegate.setOnInfoWindowClickListener(listener == null ? null : new IOnInfoWindowClickListener.Stub() {
            @Override
            public void onInfoWindowClick(IMarkerDelegate marker) {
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
