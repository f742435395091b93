/*
 * Turns calls on a remote map object into binder transactions. Each method starts from a parcel
 * that already carries the interface token, writes its arguments through Codecs, and sends it with
 * transactAndReadException or its void form. Methods with a result read it from the reply and then
 * recycle the reply. Listener and wrapper arguments travel as strong binders, so the remote side
 * gets objects it can call back into this process.
 */
package com.google.android.gms.maps.internal;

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
public final class GoogleMapDelegateProxy extends BaseProxy implements IGoogleMapDelegate {
   GoogleMapDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
   }

   @Override
   public final com.google.android.gms.maps.model.internal.IMarkerDelegate addMarker(com.google.android.gms.maps.model.MarkerOptions options) {
      Parcel parcel = obtainAndWriteInterfaceToken();
      Codecs.writeParcelable(parcel, options);
      // The codes must match the remote side's numbering. A wrong number reaches a different
      // remote method.
      parcel = this.transactAndReadException(11, parcel);
      // The reply's binder goes through MarkerDelegateStub.asInterface, so the caller gets null,
      // the in-process marker itself, or a new MarkerDelegateProxy.
      com.google.android.gms.maps.model.internal.IMarkerDelegate delegate = com.google.android.gms.maps.model.internal.MarkerDelegateStub.asInterface(parcel.readStrongBinder());
      // Recycle only after the binder has been read, since a recycled parcel must not be read.
      parcel.recycle();
      return delegate;
   }

   @Override
   public final IUiSettingsDelegate getUiSettings() {
      // Transaction 25 sends only the interface token, and the reply is expected to hold one
      // binder for the UI settings.
      Parcel parcel = this.transactAndReadException(25, this.obtainAndWriteInterfaceToken());
      IBinder binder = parcel.readStrongBinder();
      IUiSettingsDelegate settings;
      if(binder == null) {
         settings = null;
      } else {
         // An in-process binder yields its own implementation. Otherwise it is wrapped in a
         // UiSettingsDelegateProxy. A null binder gives null.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
         if(localInterface instanceof IUiSettingsDelegate) {
            settings = (IUiSettingsDelegate)localInterface;
         } else {
            settings = new UiSettingsDelegateProxy(binder);
         }
      }

      parcel.recycle();
      return settings;
   }

   @Override
   public final void setTrafficEnabled(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      // setTrafficEnabled and setMyLocationEnabled write the same single boolean and differ only
      // in their codes, 18 and 22. Swapping the codes would swap which setting the remote side
      // changes.
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(18, parcel);
   }

   @Override
   public final void animateCamera(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      // The wrapper is written as a binder, so the remote side receives a reference it can call,
      // not a serialized copy.
      Codecs.writeStrongInterface(parcel, wrapper);
      this.transactAndReadExceptionReturnVoid(5, parcel);
   }

   @Override
   public final void setOnInfoWindowClickListener(IOnInfoWindowClickListener callback) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, callback);
      this.transactAndReadExceptionReturnVoid(32, parcel);
   }

   @Override
   public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeBoolean(parcel, enabled);
      this.transactAndReadExceptionReturnVoid(22, parcel);
   }
}
