/*
 * Wraps a remote binder under the IBitmapDescriptorFactoryDelegate token so that
 * BitmapDescriptorFactoryDelegateStub.asInterface has a proxy to return for out-of-process
 * binders.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;

import com.google.android.gms.internal.BaseProxy;

/**
 * Binder proxy for IBitmapDescriptorFactoryDelegate. It declares nothing beyond its constructor.
 */
public final class BitmapDescriptorFactoryDelegateProxy extends BaseProxy implements IBitmapDescriptorFactoryDelegate {
   BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }
}
