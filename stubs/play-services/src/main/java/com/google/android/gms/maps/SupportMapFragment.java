/*
 * Stand-in for Google Play services: SupportMapFragment. It hands each lifecycle call to the map
 * fragment delegate (the y proxy) of the stand-in map service, which makes the view.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.a.b_2;
import com.google.android.gms.maps.a.c_2;
import com.google.android.gms.maps.a.l;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.standin.MapService;

public class SupportMapFragment extends Fragment {
   private final c_2 a = c_2.a_3.a(MapService.newMapFragmentDelegate());

   @Override
   public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
      super.onInflate(context, attrs, savedInstanceState);
      try {
         this.a.a(ObjectWrapper.wrap(context), new GoogleMapOptions(), savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         this.a.a(savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return (View) ObjectWrapper.unwrap(this.a.a(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState));
   }

   @Override
   public void onStart() {
      super.onStart();
      try {
         this.a.f();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      try {
         this.a.a();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onPause() {
      try {
         this.a.b();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onPause();
   }

   @Override
   public void onStop() {
      try {
         this.a.g();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onStop();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.a.b(outState);
   }

   @Override
   public void onDestroyView() {
      try {
         this.a.c();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onDestroyView();
   }

   @Override
   public void onDestroy() {
      try {
         this.a.d();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onDestroy();
   }

   @Override
   public void onLowMemory() {
      try {
         this.a.e();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onLowMemory();
   }

   /** The map service calls back on the main thread once the map's view exists. */
   public void getMapAsync(final OnMapReadyCallback callback) {
      try {
         this.a.a(new l.a_3() {
            @Override
            public void a(b_2 map) {
               callback.onMapReady(new GoogleMap(map));
            }
         });
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
