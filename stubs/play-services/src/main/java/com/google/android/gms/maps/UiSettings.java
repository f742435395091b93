/*
 * Stand-in for Google Play services: UiSettings, over the UI settings delegate.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.a.f;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class UiSettings {
   private final f a;

   UiSettings(f delegate) {
      this.a = delegate;
   }

   public void setZoomControlsEnabled(boolean enabled) {
      try {
         this.a.a(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setCompassEnabled(boolean enabled) {
      try {
         this.a.b(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setMyLocationButtonEnabled(boolean enabled) {
      try {
         this.a.c(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
