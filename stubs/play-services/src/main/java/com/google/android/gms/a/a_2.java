/*
 * Stand-in for Google Play services: the object wrapper interface (IObjectWrapper) and its stub.
 */
package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.b.bg;

/**
 * Wraps an object so that it can be passed as a binder. It has no calls of its own.
 */
public interface a_2 extends IInterface {
   abstract class a_3 extends bg implements a_2 {
      private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

      public a_3() {
         attachInterface(this, DESCRIPTOR);
      }

      /**
       * A wrapper carries its object by reference, so only one made in this process can be read
       * back. Any other binder, like a null one, gives null.
       */
      public static a_2 a(IBinder binder) {
         return binder == null ? null : (a_2) binder.queryLocalInterface(DESCRIPTOR);
      }
   }
}
