/*
 * Stand-in for Google Play services: base of the binder stubs (BaseStub).
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub base: a Binder that is its own interface. The subclasses answer the transactions.
 */
public abstract class BaseStub extends Binder implements IInterface {
   /**
    * Returns itself. The real Play services base stub attaches its descriptor in its constructor,
    * but this class attaches none, so queryLocalInterface on a subclass gives null unless that
    * subclass calls attachInterface itself, as IObjectWrapper.Stub does.
    */
   @Override
   public IBinder asBinder() {
      return this;
   }
}
