/*
 * Stand-in for Google Play services: UiSettings, over the UI settings delegate.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Only three setters exist here, while the public class also offers getters such as
 * isCompassEnabled and gesture setters.
 */
public final class UiSettings {
   private final IUiSettingsDelegate delegate;

   UiSettings(IUiSettingsDelegate delegate) {
      this.delegate = delegate;
   }

   public void setZoomControlsEnabled(boolean enabled) {
      try {
         this.delegate.setZoomControlsEnabled(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setCompassEnabled(boolean enabled) {
      try {
         this.delegate.setCompassEnabled(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setMyLocationButtonEnabled(boolean enabled) {
      try {
         this.delegate.setMyLocationButtonEnabled(enabled);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
