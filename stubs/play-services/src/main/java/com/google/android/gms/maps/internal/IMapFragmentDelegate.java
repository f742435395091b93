/*
 * Stand-in for Google Play services: the map fragment delegate interface (IMapFragmentDelegate),
 * which MapFragmentDelegateProxy implements.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * onCreateView and onSaveInstanceState declare no RemoteException, unlike the real binder
 * interface, whose calls all declare it.
 */
public interface IMapFragmentDelegate extends IInterface {
   /** onCreateView, 4: the inflater and container wrapped; returns the wrapped view. */
   com.google.android.gms.dynamic.IObjectWrapper onCreateView(com.google.android.gms.dynamic.IObjectWrapper firstWrapper, com.google.android.gms.dynamic.IObjectWrapper secondWrapper, Bundle bundle);

   /** onResume, 5. */
   void onResume() throws RemoteException;

   /** onCreate, 3. */
   void onCreate(Bundle bundle) throws RemoteException;

   /** onInflate, 2. */
   void onInflate(com.google.android.gms.dynamic.IObjectWrapper wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;

   /** getMapAsync, 12. */
   void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;

   /** onPause, 6. */
   void onPause() throws RemoteException;

   /** onSaveInstanceState, 10. */
   void onSaveInstanceState(Bundle bundle);

   /** onDestroyView, 7. */
   void onDestroyView() throws RemoteException;

   /** onDestroy, 8. */
   void onDestroy() throws RemoteException;

   /** onLowMemory, 9. */
   void onLowMemory() throws RemoteException;

   /** onStart, 15. */
   void onStart() throws RemoteException;

   /** onStop, 16. */
   void onStop() throws RemoteException;

   abstract class Stub extends BaseStub implements IMapFragmentDelegate {
      /**
       * Returns null for a null binder and the local implementation for an in-process one that
       * attached it. Any other binder is wrapped in a MapFragmentDelegateProxy.
       */
      public static IMapFragmentDelegate asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
         return localInterface instanceof IMapFragmentDelegate ? (IMapFragmentDelegate)localInterface : new MapFragmentDelegateProxy(binder);
      }
   }
}
