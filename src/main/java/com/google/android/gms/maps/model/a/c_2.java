package com.google.android.gms.maps.model.a;

import android.os.IBinder;

import com.google.android.gms.internal.BaseProxy;

/**
 * Binder proxy for IBitmapDescriptorFactoryDelegate. It declares nothing beyond its constructor.
 */
public final class c_2 extends BaseProxy implements a_2 {
   c_2(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }
}
