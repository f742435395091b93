package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;

/**
 * Client proxy for the remote IGoogleMapDelegate. Each call writes its arguments into a fresh
 * parcel and sends it under a numbered transaction code.
 */
public final class x extends BaseProxy implements b_2 {
   x(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
   }

   @Override
   public final com.google.android.gms.maps.model.a.d_2 a(com.google.android.gms.maps.model.MarkerOptions options) {
      Parcel parcel = obtainAndWriteInterfaceToken();
      Codecs.writeParcelable(parcel, options);
      // The codes must match the remote side's numbering. A wrong number reaches a different
      // remote method.
      parcel = this.transactAndReadException(11, parcel);
      com.google.android.gms.maps.model.a.d_2 delegate = com.google.android.gms.maps.model.a.e.a(parcel.readStrongBinder());
      // Recycle only after the binder has been read, since a recycled parcel must not be read.
      parcel.recycle();
      return delegate;
   }

   @Override
   public final f a() {
      Parcel parcel = this.transactAndReadException(25, this.obtainAndWriteInterfaceToken());
      IBinder binder = parcel.readStrongBinder();
      f settings;
      if(binder == null) {
         settings = null;
      } else {
         // An in-process binder yields its own implementation. Otherwise it is wrapped in an s
         // proxy. A null binder gives null.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
         if(localInterface instanceof f) {
            settings = (f)localInterface;
         } else {
            settings = new s(binder);
         }
      }

      parcel.recycle();
      return settings;
   }

   @Override
   public final void a(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(18, parcel);
   }

   @Override
   public final void a(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, wrapper);
      this.transactAndReadExceptionReturnVoid(5, parcel);
   }

   @Override
   public final void a(j callback) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, callback);
      this.transactAndReadExceptionReturnVoid(32, parcel);
   }

   @Override
   public final void b(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(22, parcel);
   }
}
