/*
 * Stand-in for Google Play services: the client proxy of IUiSettingsDelegate.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.b.bf;
import com.google.android.gms.b.bh;

public final class s extends bf implements f {
   s(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
   }

   @Override
   public final void a(boolean enabled) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, enabled);
      this.b(1, parcel);
   }

   @Override
   public final void b(boolean enabled) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, enabled);
      this.b(2, parcel);
   }

   @Override
   public final void c(boolean enabled) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, enabled);
      this.b(3, parcel);
   }
}
