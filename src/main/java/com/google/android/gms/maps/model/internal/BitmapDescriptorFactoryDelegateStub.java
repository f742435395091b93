/*
 * Converts a raw binder to an IBitmapDescriptorFactoryDelegate through asInterface. The class is
 * abstract, so the interface methods come from subclasses, and it answers no incoming binder
 * calls.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class BitmapDescriptorFactoryDelegateStub extends BaseStub implements IBitmapDescriptorFactoryDelegate {
   /**
    * Returns null for a null binder. An in-process binder returns its local implementation
    * directly. Any other binder is wrapped in a BitmapDescriptorFactoryDelegateProxy.
    */
   public static IBitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
      IBitmapDescriptorFactoryDelegate result;
      if(binder == null) {
         result = null;
      } else {
         // queryLocalInterface finds a local object only when that object was registered under
         // this exact descriptor. Any mismatch would wrap even in-process binders in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         if(localInterface instanceof IBitmapDescriptorFactoryDelegate) {
            result = (IBitmapDescriptorFactoryDelegate)localInterface;
         } else {
            result = new BitmapDescriptorFactoryDelegateProxy(binder);
         }
      }

      return result;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // This stub never handles incoming transactions. Every call throws.
      throw new NoSuchMethodError();
   }
}
