/*
 * Stand-in for Google Play services: the client proxy of IUiSettingsDelegate.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;

public final class UiSettingsDelegateProxy extends BaseProxy implements IUiSettingsDelegate {
   UiSettingsDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
   }

   @Override
   public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(1, parcel);
   }

   @Override
   public final void setCompassEnabled(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(2, parcel);
   }

   @Override
   public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(3, parcel);
   }
}
