/*
 * Stand-in for Google Play services: the UI settings delegate interface (IUiSettingsDelegate),
 * which the s proxy implements.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface f extends IInterface {
   /** setZoomControlsEnabled, 1. */
   void a(boolean enabled) throws RemoteException;

   /** setCompassEnabled, 2. */
   void b(boolean enabled) throws RemoteException;

   /** setMyLocationButtonEnabled, 3. */
   void c(boolean enabled) throws RemoteException;
}
