/*
 * Stand-in for Google Play services: the object wrapper (ObjectWrapper).
 */
package com.google.android.gms.dynamic;

/**
 * Carries any object across a binder call and back: wrap(Object) wraps, unwrap(IObjectWrapper)
 * unwraps.
 */
public final class ObjectWrapper extends IObjectWrapper.Stub {
   private final Object wrappedObject;

   private ObjectWrapper(Object object) {
      this.wrappedObject = object;
   }

   public static IObjectWrapper wrap(Object object) {
      return new ObjectWrapper(object);
   }

   public static Object unwrap(IObjectWrapper wrapper) {
      return wrapper == null ? null : ((ObjectWrapper) wrapper).wrappedObject;
   }
}
