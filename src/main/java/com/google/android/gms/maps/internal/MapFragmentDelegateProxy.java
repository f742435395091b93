/*
 * Forwards each map fragment lifecycle call as one transaction to a remote IMapFragmentDelegate,
 * in whatever order the host fragment makes them. The proxy keeps no state of its own. Arguments
 * follow the interface token: wrappers and callbacks as strong binders, and bundles and options as
 * parcelables. Only onCreateView and onSaveInstanceState read anything back from the reply.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Proxy for the remote IMapFragmentDelegate. In each call, the order in which arguments are
 * written must match the order the remote side reads them.
 */
public final class MapFragmentDelegateProxy extends BaseProxy implements IMapFragmentDelegate {
   MapFragmentDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
   }

   @Override
   public final com.google.android.gms.dynamic.IObjectWrapper onCreateView(com.google.android.gms.dynamic.IObjectWrapper firstWrapper, com.google.android.gms.dynamic.IObjectWrapper secondWrapper, Bundle bundle) {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      // The order is first wrapper, second wrapper, then bundle. Swapping any two changes what the
      // remote side receives.
      Codecs.writeStrongInterface(parcel, firstWrapper);
      Codecs.writeStrongInterface(parcel, secondWrapper);
      Codecs.writeParcelable(parcel, bundle);
      // The reply's binder is the view the remote side built, turned back into an IObjectWrapper
      // through IObjectWrapper.Stub.asInterface.
      parcel = this.transactAndReadException(4, parcel);
      com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }

   @Override
   public final void onResume() throws RemoteException {
      // This call sends no arguments, so only the transaction code tells it apart from the other
      // no-argument calls.
      this.transactAndReadExceptionReturnVoid(5, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeParcelable(parcel, bundle);
      this.transactAndReadExceptionReturnVoid(3, parcel);
   }

   @Override
   public final void onInflate(com.google.android.gms.dynamic.IObjectWrapper wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
      // The order is wrapper, then options, then bundle, matching the remote read order. Code 2
      // must stay distinct from onCreate's code 3, since both carry a bundle.
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, wrapper);
      Codecs.writeParcelable(parcel, options);
      Codecs.writeParcelable(parcel, bundle);
      this.transactAndReadExceptionReturnVoid(2, parcel);
   }

   @Override
   public final void getMapAsync(IOnMapReadyCallback callback) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeStrongInterface(parcel, callback);
      // The callback travels as a binder. The map arrives later when the remote side calls it, not
      // through this method's reply.
      this.transactAndReadExceptionReturnVoid(12, parcel);
   }

   @Override
   public final void onPause() throws RemoteException {
      // The no-argument calls differ only by code: 5 resume, 6 pause, 7 destroy view, 8 destroy, 9
      // low memory, 15 start and 16 stop.
      this.transactAndReadExceptionReturnVoid(6, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      Codecs.writeParcelable(parcel, bundle);
      // The caller's bundle must be non-null whenever the reply carries contents, since
      // readFromParcel is called on it directly.
      parcel = this.transactAndReadException(10, parcel);
      // A non-zero int means bundle contents follow, and they are read into the caller's bundle in
      // place. On zero the bundle is left as it was.
      if(parcel.readInt() != 0) {
         bundle.readFromParcel(parcel);
      }

      // The reply is recycled only after the optional bundle has been read from it.
      parcel.recycle();
   }

   @Override
   public final void onDestroyView() throws RemoteException {
      this.transactAndReadExceptionReturnVoid(7, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.transactAndReadExceptionReturnVoid(8, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.transactAndReadExceptionReturnVoid(9, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onStart() throws RemoteException {
      this.transactAndReadExceptionReturnVoid(15, this.obtainAndWriteInterfaceToken());
   }

   @Override
   public final void onStop() throws RemoteException {
      this.transactAndReadExceptionReturnVoid(16, this.obtainAndWriteInterfaceToken());
   }
}
