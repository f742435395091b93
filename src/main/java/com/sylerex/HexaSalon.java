/*
 * Holds app-wide state for the process. onCreate builds one Retrofit SalonApi client over a
 * cached, logging OkHttp client, and getApiService returns that same instance afterwards.
 * requestLocation asks the fused location provider for the last known fix. The answer arrives
 * later through a listener that stores it, so getLocation returns null or an older fix until that
 * callback has run.
 */
package com.sylerex;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import com.sylerex.network.SalonApi;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class HexaSalon extends Application {

    private SalonApi apiService;
    private Location lastLocation;


    private SalonApi createApiService() {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // The response cache lives in the app's cache directory and is capped at 10,485,760 bytes.
        Cache cache = new Cache(getCacheDir(), cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        // With the same interceptor at both levels, full bodies are logged twice: once per network
        // exchange, including redirects, and once for the call as the app sees it.
        builder.networkInterceptors().add(logging);
        builder.interceptors().add(logging);
        OkHttpClient httpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(SalonApi.class);
    }

    public SalonApi getApiService() {
        return apiService;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public void requestLocation() {
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
        int permissionCheck =  android.support.v4.app.ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckCoarse =  android.support.v4.app.ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either location permission is enough. With neither, no request is made and the stored
        // location stays as it was.
        if(permissionCheck == PackageManager.PERMISSION_GRANTED ||
                permissionCheckCoarse == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // getLastLocation can succeed with null when no fix is cached, and the
                    // previous location is then kept.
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
        // Until this runs, getApiService returns null.
        apiService = createApiService();
    }
}
