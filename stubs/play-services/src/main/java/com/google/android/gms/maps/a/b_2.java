/*
 * Stand-in for Google Play services: the map delegate interface (IGoogleMapDelegate), which the x
 * proxy implements.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;
import com.google.android.gms.maps.model.MarkerOptions;

public interface b_2 extends IInterface {
   /** addMarker, 11. */
   com.google.android.gms.maps.model.a.d_2 a(MarkerOptions options);

   /** getUiSettings, 25. */
   f a();

   /** setTrafficEnabled, 18. */
   void a(boolean enabled) throws RemoteException;

   /** animateCamera, 5. */
   void a(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

   /** setOnInfoWindowClickListener, 32. */
   void a(j callback) throws RemoteException;

   /** setMyLocationEnabled, 22. */
   void b(boolean enabled) throws RemoteException;

   abstract class a_3 extends BaseStub implements b_2 {
      /**
       * Returns null for a null binder and the local implementation for an in-process one that
       * attached it. Any other binder is wrapped in an x proxy.
       */
      public static b_2 a(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
         return localInterface instanceof b_2 ? (b_2)localInterface : new x(binder);
      }
   }
}
