/*
 * Stand-in for Google Play services: MarkerOptions, parcelled to the map service by addMarker.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only position, title and snippet, whereas the real MarkerOptions also holds icon, anchor,
 * alpha and other settings and parcels them all.
 */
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

   private LatLng position;
   private String title;
   private String snippet;

   public MarkerOptions position(LatLng latLng) {
      this.position = latLng;
      return this;
   }

   public MarkerOptions title(String title) {
      this.title = title;
      return this;
   }

   public MarkerOptions snippet(String snippet) {
      this.snippet = snippet;
      return this;
   }

   public LatLng getPosition() {
      return this.position;
   }

   public String getTitle() {
      return this.title;
   }

   public String getSnippet() {
      return this.snippet;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeDouble(this.position.latitude);
      out.writeDouble(this.position.longitude);
      out.writeString(this.title);
      out.writeString(this.snippet);
   }
}
