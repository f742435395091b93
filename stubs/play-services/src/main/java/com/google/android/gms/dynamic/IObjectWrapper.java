/*
 * Stand-in for Google Play services: the object wrapper interface (IObjectWrapper) and its stub.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.BaseStub;

/**
 * Wraps an object so that it can be passed as a binder. It has no calls of its own.
 */
public interface IObjectWrapper extends IInterface {
   abstract class Stub extends BaseStub implements IObjectWrapper {
      private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      /**
       * A wrapper carries its object by reference, so only one made in this process can be read
       * back. Any other binder, like a null one, gives null.
       */
      public static IObjectWrapper asInterface(IBinder binder) {
         // A binder from another process gives null here, whereas the real stub wraps such a
         // binder in a proxy.
         return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
      }
   }
}
