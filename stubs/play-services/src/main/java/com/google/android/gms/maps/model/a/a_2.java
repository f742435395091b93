/*
 * Stand-in for Google Play services: the bitmap descriptor factory delegate interface
 * (IBitmapDescriptorFactoryDelegate) that b_2 and c_2 name. It has no calls here.
 */
package com.google.android.gms.maps.model.a;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
