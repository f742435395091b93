/*
 * Stand-in for Google Play services: the remote map service, which cannot run here. It answers the
 * client proxies' transactions in this process through plain Binders that attach no local
 * interface, so every call goes through the proxies and their parcels. It draws no map: it keeps
 * the camera, the flags and the markers, and shows one row per marker (title and snippet), which
 * calls the info window click listener with that marker when tapped.
 */
package com.google.android.gms.maps.standin;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapService {
   private MapService() {
   }

   /** The creator's newMapFragmentDelegate: a new fragment delegate with its own map. */
   public static IBinder newMapFragmentDelegate() {
      return new FragmentDelegate();
   }

   /** The camera update factory's newLatLngZoom: a camera move, wrapped for animateCamera. */
   public static IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
      return ObjectWrapper.wrap(new Camera(target, zoom));
   }

   /** Calls transaction 1 of a client's callback with one binder, as the remote side would. */
   private static void call(IBinder callback, String descriptor, IBinder argument) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken(descriptor);
         data.writeStrongBinder(argument);
         callback.transact(1, data, reply, 0);
         reply.readException();
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   private static final class Camera {
      final LatLng target;
      final float zoom;

      Camera(LatLng target, float zoom) {
         this.target = target;
         this.zoom = zoom;
      }
   }

   /**
    * Checks the interface token of each call and writes the no-exception header of its reply;
    * answer() reads the arguments and writes the result.
    */
   private abstract static class Delegate extends Binder {
      private final String descriptor;

      Delegate(String descriptor) {
         this.descriptor = descriptor;
      }

      @Override
      protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
         }
         data.enforceInterface(this.descriptor);
         // The no-exception header is written before answer() runs, so a code that answer() does
         // not list changes nothing and reads back on the client as success with empty results,
         // where the real map service carries the call out.
         reply.writeNoException();
         return answer(code, data, reply);
      }

      abstract boolean answer(int code, Parcel data, Parcel reply);
   }

   /** IMapFragmentDelegate: makes the map's view, and hands the map to callbacks once it has one. */
   private static final class FragmentDelegate extends Delegate {
      private final MapDelegate map = new MapDelegate();
      private final List<IBinder> callbacks = new ArrayList<>();

      FragmentDelegate() {
         super("com.google.android.gms.maps.internal.IMapFragmentDelegate");
      }

      @Override
      boolean answer(int code, Parcel data, Parcel reply) {
         switch(code) {
            case 4: // onCreateView: inflater, container, saved state
               LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
               View view = this.map.createView(inflater.getContext());
               reply.writeStrongBinder(ObjectWrapper.wrap(view).asBinder());
               this.deliver();
               return true;
            case 7: // onDestroyView
               this.map.view = null;
               return true;
            case 10: // onSaveInstanceState: no state of its own to add
               reply.writeInt(0);
               return true;
            case 12: // getMapAsync
               this.callbacks.add(data.readStrongBinder());
               if(this.map.view != null) {
                  this.deliver();
               }
               return true;
            case 2: // onInflate
            case 3: // onCreate
            case 5: // onResume
            case 6: // onPause
            case 8: // onDestroy
            case 9: // onLowMemory
            case 15: // onStart
            case 16: // onStop
               // Without tiles or location updates there is nothing to start, stop or free.
               return true;
            default:
               return false;
         }
      }

      /** Posts each waiting callback to the main thread, as the map service does. */
      private void deliver() {
         for(final IBinder callback : this.callbacks) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
               @Override
               public void run() {
                  call(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback", FragmentDelegate.this.map);
               }
            });
         }
         this.callbacks.clear();
      }
   }

   /** IGoogleMapDelegate: the map's state, and its view with one row per marker. */
   private static final class MapDelegate extends Delegate {
      private final UiSettingsDelegate settings = new UiSettingsDelegate();
      private final List<MarkerDelegate> markers = new ArrayList<>();
      private IBinder infoWindowListener;
      private Camera camera;
      private boolean trafficEnabled;
      private boolean myLocationEnabled;
      LinearLayout view;

      MapDelegate() {
         super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
      }

      @Override
      boolean answer(int code, Parcel data, Parcel reply) {
         switch(code) {
            case 5: // animateCamera: there is no camera animation to run
               this.camera = (Camera) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
               return true;
            case 11: // addMarker
               data.readInt(); // the options are present
               MarkerDelegate marker = new MarkerDelegate(MarkerOptions.CREATOR.createFromParcel(data));
               this.markers.add(marker);
               if(this.view != null) {
                  this.addRow(marker);
               }
               reply.writeStrongBinder(marker);
               return true;
            case 18: // setTrafficEnabled
               this.trafficEnabled = data.readInt() != 0;
               return true;
            case 22: // setMyLocationEnabled
               this.myLocationEnabled = data.readInt() != 0;
               return true;
            case 25: // getUiSettings
               reply.writeStrongBinder(this.settings);
               return true;
            case 32: // setOnInfoWindowClickListener
               this.infoWindowListener = data.readStrongBinder();
               return true;
            default:
               return false;
         }
      }

      View createView(Context context) {
         this.view = new LinearLayout(context);
         this.view.setOrientation(LinearLayout.VERTICAL);
         for(MarkerDelegate marker : this.markers) {
            this.addRow(marker);
         }
         return this.view;
      }

      /** A tap on the row stands for a tap on the marker's info window. */
      private void addRow(final MarkerDelegate marker) {
         TextView row = new TextView(this.view.getContext());
         String snippet = marker.options.getSnippet();
         row.setText(snippet == null ? marker.options.getTitle() : marker.options.getTitle() + "\n" + snippet);
         row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(MapDelegate.this.infoWindowListener != null) {
                  call(MapDelegate.this.infoWindowListener, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", marker);
               }
            }
         });
         this.view.addView(row);
      }
   }

   /** IMarkerDelegate: a marker's options and tag. */
   private static final class MarkerDelegate extends Delegate {
      final MarkerOptions options;
      private IBinder tag;

      MarkerDelegate(MarkerOptions options) {
         super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
         this.options = options;
      }

      @Override
      boolean answer(int code, Parcel data, Parcel reply) {
         switch(code) {
            case 16: // equalsRemote
               reply.writeInt(data.readStrongBinder() == this ? 1 : 0);
               return true;
            case 17: // hashCodeRemote
               reply.writeInt(this.hashCode());
               return true;
            case 29: // setTag
               this.tag = data.readStrongBinder();
               return true;
            case 30: // getTag
               reply.writeStrongBinder(this.tag);
               return true;
            default:
               return false;
         }
      }
   }

   /** IUiSettingsDelegate: the map's control flags. */
   private static final class UiSettingsDelegate extends Delegate {
      private boolean zoomControlsEnabled;
      private boolean compassEnabled;
      private boolean myLocationButtonEnabled;

      UiSettingsDelegate() {
         super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
      }

      @Override
      boolean answer(int code, Parcel data, Parcel reply) {
         switch(code) {
            case 1: // setZoomControlsEnabled
               this.zoomControlsEnabled = data.readInt() != 0;
               return true;
            case 2: // setCompassEnabled
               this.compassEnabled = data.readInt() != 0;
               return true;
            case 3: // setMyLocationButtonEnabled
               this.myLocationButtonEnabled = data.readInt() != 0;
               return true;
            default:
               return false;
         }
      }
   }
}
