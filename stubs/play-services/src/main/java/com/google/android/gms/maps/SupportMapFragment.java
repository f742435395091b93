/*
 * Stand-in for Google Play services: SupportMapFragment. It hands each lifecycle call to the map
 * fragment delegate (MapFragmentDelegateProxy) of the stand-in map service, which makes the view.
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
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.standin.MapService;

public class SupportMapFragment extends Fragment {
   /**
    * The delegate is made together with the fragment, in this process, whereas the real fragment
    * loads it from Play services after it is attached and holds lifecycle calls until it has
    * loaded.
    */
   private final IMapFragmentDelegate delegate = IMapFragmentDelegate.Stub.asInterface(MapService.newMapFragmentDelegate());

   @Override
   public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
      super.onInflate(context, attrs, savedInstanceState);
      try {
         this.delegate.onInflate(ObjectWrapper.wrap(context), new GoogleMapOptions(), savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         this.delegate.onCreate(savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return (View) ObjectWrapper.unwrap(this.delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState));
   }

   @Override
   public void onStart() {
      super.onStart();
      try {
         this.delegate.onStart();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      try {
         this.delegate.onResume();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public void onPause() {
      try {
         this.delegate.onPause();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onPause();
   }

   @Override
   public void onStop() {
      try {
         this.delegate.onStop();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onStop();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.delegate.onSaveInstanceState(outState);
   }

   @Override
   public void onDestroyView() {
      try {
         this.delegate.onDestroyView();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onDestroyView();
   }

   @Override
   public void onDestroy() {
      try {
         this.delegate.onDestroy();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onDestroy();
   }

   @Override
   public void onLowMemory() {
      try {
         this.delegate.onLowMemory();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      super.onLowMemory();
   }

   /** The map service calls back on the main thread once the map's view exists. */
   public void getMapAsync(final OnMapReadyCallback callback) {
      // The thread is not checked here, whereas the real getMapAsync throws unless it is called on
      // the main thread.
      try {
         this.delegate.getMapAsync(new IOnMapReadyCallback.Stub() {
            @Override
            public void onMapReady(IGoogleMapDelegate map) {
               callback.onMapReady(new GoogleMap(map));
            }
         });
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
