// Stand-in for Google Play services (play-services-location), which cannot run here: the last
// location comes from the platform's LocationManager instead of the fused provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

/**
 * Answers getLastLocation with the newest last known fix of all the device's providers, or null
 * when there is none. Like the real client, it needs a location permission.
 */
public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        // Finds the fix on the calling thread before returning, whereas the real client's Task
        // completes later with the fused provider's fix.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (locationManager != null) {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        }
        return new Task<>(last);
    }
}
