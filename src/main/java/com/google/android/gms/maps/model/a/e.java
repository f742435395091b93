package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class e extends BaseStub implements d_2 {
   /**
    * Returns null for a null binder. An in-process binder returns its implementation unwrapped.
    * Anything else is wrapped in an f proxy.
    */
   public static d_2 a(IBinder binder) {
      d_2 result;
      if(binder == null) {
         result = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
         if(localInterface instanceof d_2) {
            result = (d_2)localInterface;
         } else {
            result = new f(binder);
         }
      }

      return result;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Incoming transactions are not served here. Every call throws.
      throw new NoSuchMethodError();
   }
}
