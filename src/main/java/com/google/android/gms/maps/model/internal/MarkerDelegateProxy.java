/*
 * Forwards marker calls to a remote IMarkerDelegate under fixed transaction codes: 29 setTag, 30
 * getTag, 16 equals and 17 hash. Each call uses a fresh parcel headed by the interface token.
 * Equality and hashing are answered by the remote side, so two proxies compare by what it replies,
 * not by Java object identity.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;

/**
 * Methods that return a value read it from the reply, then recycle it. Method setTag(wrapper) only
 * sends and reads nothing back.
 */
public final class MarkerDelegateProxy extends BaseProxy implements IMarkerDelegate {
   MarkerDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
   }

   @Override
   public final void setTag(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, wrapper);
      this.transactAndReadExceptionReturnVoid(29, parcel);
   }

   @Override
   public final boolean equalsRemote(IMarkerDelegate other) {
      Parcel parcel = obtainAndWriteInterfaceToken();
      // The other marker goes into the parcel, and the remote side's boolean answer is returned.
      Codecs.writeStrongInterface(parcel, other);
      parcel = transactAndReadException(16, parcel);
      // Read the boolean before recycling, because a recycled parcel must not be read.
      boolean result = Codecs.createBoolean(parcel);
      parcel.recycle();
      return result;
   }

   @Override
   public final com.google.android.gms.dynamic.IObjectWrapper getTag() {
      // getTag sends no arguments. The tag comes back as a binder and is turned into an
      // IObjectWrapper before the reply is recycled.
      Parcel parcel = transactAndReadException(30, obtainAndWriteInterfaceToken());
      com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }

   @Override
   public final int hashCodeRemote() {
      // The int is read straight from the reply of transaction 17.
      Parcel parcel = this.transactAndReadException(17, obtainAndWriteInterfaceToken());
      int result = parcel.readInt();
      parcel.recycle();
      return result;
   }
}
