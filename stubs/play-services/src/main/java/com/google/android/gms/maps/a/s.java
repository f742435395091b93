/*
 * Stand-in for Google Play services: the client proxy of IUiSettingsDelegate.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;

public final class s extends BaseProxy implements f {
   s(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
   }

   @Override
   public final void a(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(1, parcel);
   }

   @Override
   public final void b(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(2, parcel);
   }

   @Override
   public final void c(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(3, parcel);
   }
}
