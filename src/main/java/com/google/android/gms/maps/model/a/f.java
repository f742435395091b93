package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.b.bf;
import com.google.android.gms.b.bh;

/**
 * Methods that return a value read it from the reply, then recycle it. Method a(wrapper) only
 * sends and reads nothing back.
 */
public final class f extends bf implements d_2 {
   f(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
   }

   @Override
   public final void a(com.google.android.gms.a.a_2 wrapper) throws RemoteException {
      Parcel parcel = this.d_();
      bh.a(parcel, wrapper);
      this.b(29, parcel);
   }

   @Override
   public final boolean a(d_2 other) {
      Parcel parcel = d_();
      // The other marker goes into the parcel, and the remote side's boolean answer is returned.
      bh.a(parcel, other);
      parcel = a(16, parcel);
      // Read the boolean before recycling, because a recycled parcel must not be read.
      boolean result = bh.a(parcel);
      parcel.recycle();
      return result;
   }

   @Override
   public final com.google.android.gms.a.a_2 b() {
      Parcel parcel = a(30, d_());
      com.google.android.gms.a.a_2 result = com.google.android.gms.a.a_2.a_3.a(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }

   @Override
   public final int a() {
      // The int is read straight from the reply of transaction 17.
      Parcel parcel = this.a(17, d_());
      int result = parcel.readInt();
      parcel.recycle();
      return result;
   }
}
