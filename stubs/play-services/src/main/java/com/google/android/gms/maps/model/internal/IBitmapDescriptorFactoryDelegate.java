/*
 * Stand-in for Google Play services: the bitmap descriptor factory delegate interface
 * (IBitmapDescriptorFactoryDelegate) that its stub and proxy name. It has no calls here.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

public interface IBitmapDescriptorFactoryDelegate extends IInterface {
}
