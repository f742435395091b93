package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class b_2 extends BaseStub implements a_2 {
   /**
    * Returns null for a null binder. An in-process binder returns its local implementation
    * directly. Any other binder is wrapped in a c_2 proxy.
    */
   public static a_2 a(IBinder binder) {
      a_2 result;
      if(binder == null) {
         result = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         if(localInterface instanceof a_2) {
            result = (a_2)localInterface;
         } else {
            result = new c_2(binder);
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
