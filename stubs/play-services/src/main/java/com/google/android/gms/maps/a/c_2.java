/*
 * Stand-in for Google Play services: the map fragment delegate interface (IMapFragmentDelegate),
 * which the y proxy implements.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.BaseStub;
import com.google.android.gms.maps.GoogleMapOptions;

public interface c_2 extends IInterface {
   /** onCreateView, 4: the inflater and container wrapped; returns the wrapped view. */
   com.google.android.gms.dynamic.IObjectWrapper a(com.google.android.gms.dynamic.IObjectWrapper firstWrapper, com.google.android.gms.dynamic.IObjectWrapper secondWrapper, Bundle bundle);

   /** onResume, 5. */
   void a() throws RemoteException;

   /** onCreate, 3. */
   void a(Bundle bundle) throws RemoteException;

   /** onInflate, 2. */
   void a(com.google.android.gms.dynamic.IObjectWrapper wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;

   /** getMapAsync, 12. */
   void a(l callback) throws RemoteException;

   /** onPause, 6. */
   void b() throws RemoteException;

   /** onSaveInstanceState, 10. */
   void b(Bundle bundle);

   /** onDestroyView, 7. */
   void c() throws RemoteException;

   /** onDestroy, 8. */
   void d() throws RemoteException;

   /** onLowMemory, 9. */
   void e() throws RemoteException;

   /** onStart, 15. */
   void f() throws RemoteException;

   /** onStop, 16. */
   void g() throws RemoteException;

   abstract class a_3 extends BaseStub implements c_2 {
      /**
       * Returns null for a null binder and the local implementation for an in-process one that
       * attached it. Any other binder is wrapped in a y proxy.
       */
      public static c_2 a(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
         return localInterface instanceof c_2 ? (c_2)localInterface : new y(binder);
      }
   }
}
