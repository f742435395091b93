package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.b.bf;
import com.google.android.gms.b.bh;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Proxy for the remote IMapFragmentDelegate. In each call, the order in which arguments are
 * written must match the order the remote side reads them.
 */
public final class y extends bf implements c_2 {
   y(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
   }

   @Override
   public final com.google.android.gms.a.a_2 a(com.google.android.gms.a.a_2 firstWrapper, com.google.android.gms.a.a_2 secondWrapper, Bundle bundle) {
      Parcel parcel = this.d_();
      // The order is first wrapper, second wrapper, then bundle. Swapping any two changes what the
      // remote side receives.
      bh.a(parcel, firstWrapper);
      bh.a(parcel, secondWrapper);
      bh.a(parcel, bundle);
      parcel = this.a(4, parcel);
      com.google.android.gms.a.a_2 result = com.google.android.gms.a.a_2.a_3.a(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }

   @Override
   public final void a() throws RemoteException {
      // This call sends no arguments, so only the transaction code tells it apart from the other
      // no-argument calls.
      this.b(5, this.d_());
   }

   @Override
   public final void a(Bundle bundle) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, bundle);
      this.b(3, parcel);
   }

   @Override
   public final void a(com.google.android.gms.a.a_2 wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, wrapper);
      bh.a(parcel, options);
      bh.a(parcel, bundle);
      this.b(2, parcel);
   }

   @Override
   public final void a(l callback) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, callback);
      this.b(12, parcel);
   }

   @Override
   public final void b() throws RemoteException {
      this.b(6, this.d_());
   }

   @Override
   public final void b(Bundle bundle) {
      Parcel parcel = this.d_();
      bh.a(parcel, bundle);
      parcel = this.a(10, parcel);
      // A non-zero int means bundle contents follow, and they are read into the caller's bundle in
      // place. On zero the bundle is left as it was.
      if(parcel.readInt() != 0) {
         bundle.readFromParcel(parcel);
      }

      // The reply is recycled only after the optional bundle has been read from it.
      parcel.recycle();
   }

   @Override
   public final void c() throws RemoteException {
      this.b(7, this.d_());
   }

   @Override
   public final void d() throws RemoteException {
      this.b(8, this.d_());
   }

   @Override
   public final void e() throws RemoteException {
      this.b(9, this.d_());
   }

   @Override
   public final void f() throws RemoteException {
      this.b(15, this.d_());
   }

   @Override
   public final void g() throws RemoteException {
      this.b(16, this.d_());
   }
}
