// Stand-in for Google Play services (play-services-location), which cannot run here: only the
// member that the app calls.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Entry point to the fused location client.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
