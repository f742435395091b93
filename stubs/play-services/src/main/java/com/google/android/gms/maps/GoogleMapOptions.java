/*
 * Stand-in for Google Play services: GoogleMapOptions, sent with the map fragment's onInflate.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The stand-in map service takes no options, so there is nothing to write.
 */
public final class GoogleMapOptions implements Parcelable {
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Writes nothing, whereas the real GoogleMapOptions writes its settings, such as map type and
    * camera position.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
   }
}
