/*
 * Stand-in for Google Play services: parcel helpers of the binder proxies (Codecs).
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class Codecs {
   private Codecs() {
   }

   /** Reads a boolean written as an int. */
   public static boolean createBoolean(Parcel parcel) {
      return parcel.readInt() != 0;
   }

   /** Writes 0 for null, else 1 followed by the object. */
   public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
      if(parcelable == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcelable.writeToParcel(parcel, 0);
      }
   }

   public static void writeBoolean(Parcel parcel, boolean value) {
      parcel.writeInt(value ? 1 : 0);
   }

   /** Writes the interface's binder, or null. */
   public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
      parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
   }
}
