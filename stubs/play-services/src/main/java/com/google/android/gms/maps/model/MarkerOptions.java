/*
 * Stand-in for Google Play services: MarkerOptions, parcelled to the map service by addMarker.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {
   public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
      @Override
      public MarkerOptions createFromParcel(Parcel in) {
         return new MarkerOptions()
               .position(new LatLng(in.readDouble(), in.readDouble()))
               .title(in.readString())
               .snippet(in.readString());
      }

      @Override
      public MarkerOptions[] newArray(int size) {
         return new MarkerOptions[size];
      }
   };

   private LatLng a;
   private String b;
   private String c;

   public MarkerOptions position(LatLng latLng) {
      this.a = latLng;
      return this;
   }

   public MarkerOptions title(String title) {
      this.b = title;
      return this;
   }

   public MarkerOptions snippet(String snippet) {
      this.c = snippet;
      return this;
   }

   public LatLng getPosition() {
      return this.a;
   }

   public String getTitle() {
      return this.b;
   }

   public String getSnippet() {
      return this.c;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeDouble(this.a.latitude);
      out.writeDouble(this.a.longitude);
      out.writeString(this.b);
      out.writeString(this.c);
   }
}
