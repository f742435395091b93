/*
 * Stand-in for Google Play services: the UI settings delegate interface (IUiSettingsDelegate),
 * which UiSettingsDelegateProxy
 * implements.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUiSettingsDelegate extends IInterface {
   /** setZoomControlsEnabled, 1. */
   void setZoomControlsEnabled(boolean enabled) throws RemoteException;

   /** setCompassEnabled, 2. */
   void setCompassEnabled(boolean enabled) throws RemoteException;

   /** setMyLocationButtonEnabled, 3. */
   void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
}
