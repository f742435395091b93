/*
 * Stand-in for Google Play services: the object wrapper (ObjectWrapper).
 */
package com.google.android.gms.a;

/**
 * Carries any object across a binder call and back: a(Object) wraps, b(a_2) unwraps.
 */
public final class d extends a_2.a_3 {
   private final Object a;

   private d(Object object) {
      this.a = object;
   }

   public static a_2 a(Object object) {
      return new d(object);
   }

   public static Object b(a_2 wrapper) {
      return wrapper == null ? null : ((d) wrapper).a;
   }
}
