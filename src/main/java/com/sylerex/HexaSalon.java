package com.sylerex;

import a.c_2;
import a.w;
import d.m;

import com.sylerex.network.SalonApi;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.b_2;
import com.google.android.gms.location.f;

/**
 * Holds the single API service for the process, built in onCreate, and the most recent location
 * fix.
 */
public class HexaSalon extends Application {

    private SalonApi apiService;
    private Location lastLocation;


    private SalonApi createApiService() {
        // 10 * 1024 * 1024 = 10,485,760 bytes of on-disk response cache, stored under
        // getCacheDir().
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        c_2 cache = new c_2(getCacheDir(), cacheSize);
        w.a_2 builder = new w.a_2();
        builder.a(cache);
        a.b.a_2 logging = new a.b.a_2();
        logging.a(a.b.a_2.a_3.BODY);
        builder.b().add(logging);
        builder.a().add(logging);
        w httpClient = builder.c();
        m retrofit = new m.a_2()
                .a(getString(R.string.base_url))
                .a(d.a.a.a_2.a())
                .a(httpClient)
                .a();
        return retrofit.a(SalonApi.class);
    }

    public SalonApi getApiService() {
        return apiService;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    /**
     * Either fine or coarse permission is enough. With neither granted, this returns without
     * asking. The result arrives later, so getLocation may still return the old value or null
     * right after this call.
     */
    public void requestLocation() {
        b_2 locationClient = f.a(this);
        int permissionCheck =  android.support.v4.app.a_2.a(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckCoarse =  android.support.v4.app.a_2.a(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if(permissionCheck == PackageManager.PERMISSION_GRANTED ||
                permissionCheckCoarse == PackageManager.PERMISSION_GRANTED) {
            locationClient.c().a(new com.google.android.gms.c.b_2<Location>() {
                @Override
                public void a(Location location) {
                    // The reported location can be null. A null result leaves the stored location
                    // unchanged.
                    if (location != null) {
                        setLocation(location);
                        Log.d("###", "location = " + location.getLatitude() + "," + location.getLongitude());
                    }

                }
            });
        }
    }

    public Location getLocation() {
        return lastLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once here, so every caller shares one client and its cache. getApiService returns
        // null before this runs.
        apiService = createApiService();
    }
}
