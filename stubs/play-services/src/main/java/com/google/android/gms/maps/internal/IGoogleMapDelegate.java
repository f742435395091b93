/*
 * Stand-in for Google Play services: the map delegate interface (IGoogleMapDelegate), which
 * GoogleMapDelegateProxy implements.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Only six calls are declared, and addMarker and getUiSettings declare no RemoteException, unlike
 * the real binder interface, whose calls all declare it.
 */
public interface IGoogleMapDelegate extends IInterface {
   /** addMarker, 11. */
   com.google.android.gms.maps.model.internal.IMarkerDelegate addMarker(MarkerOptions options);

   /** getUiSettings, 25. */
   IUiSettingsDelegate getUiSettings();

   /** setTrafficEnabled, 18. */
   void setTrafficEnabled(boolean enabled) throws RemoteException;

   /** animateCamera, 5. */
   void animateCamera(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

   /** setOnInfoWindowClickListener, 32. */
   void setOnInfoWindowClickListener(IOnInfoWindowClickListener callback) throws RemoteException;

   /** setMyLocationEnabled, 22. */
   void setMyLocationEnabled(boolean enabled) throws RemoteException;

   abstract class Stub extends BaseStub implements IGoogleMapDelegate {
      /**
       * Returns null for a null binder and the local implementation for an in-process one that
       * attached it. Any other binder is wrapped in a GoogleMapDelegateProxy.
       */
      public static IGoogleMapDelegate asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
         return localInterface instanceof IGoogleMapDelegate ? (IGoogleMapDelegate)localInterface : new GoogleMapDelegateProxy(binder);
      }
   }
}
