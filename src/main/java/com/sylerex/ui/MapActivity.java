/*
 * Shows salons passed in the "KeyList" extra as markers on a Google Map, moves the camera to the
 * first one and opens SalonDetailActivity when a marker's info window is tapped. The salon id
 * travels in the marker's tag. The location layer follows a chain of calls: onMapReady calls
 * enableMyLocation, which goes to requestMapLocationPermission while locationGranted is false.
 * That either finds the permission already held and calls back, or asks the system with request
 * code 105, answered in onRequestPermissionsResult.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sylerex.R;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivityMapBinding;
import com.sylerex.models.SalonModel;

import java.util.List;

public class MapActivity extends BaseActivity implements GoogleMap.OnInfoWindowClickListener,
        OnMapReadyCallback {
    private ActivityMapBinding binding;
    private List<SalonModel> salons;
    private GoogleMap googleMap;
    /**
     * Set true only when the permission is found already granted or is granted in the result
     * callback.
     */
    private boolean locationGranted = false;

    /**
     * Does nothing until the map is ready. Without permission it turns the location layer off and
     * asks for it. onRequestPermissionsResult then calls this again after a grant.
     */
    private void enableMyLocation() {
        if (googleMap != null) {
            try {
                if (locationGranted) {
                    googleMap.setMyLocationEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                } else {
                    googleMap.setMyLocationEnabled(false);

                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    requestMapLocationPermission();
                }

            } catch (SecurityException e) {
                // setMyLocationEnabled throws SecurityException when the permission is not
                // actually held; it is logged and the map carries on without the location layer.
                Log.e("Exception: %s", e.getMessage());
            }
        }
    }



    /**
     * If permission is already held, this sets the flag and calls enableMyLocation again, which
     * switches the layer and its button on.
     */
    private void requestMapLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationGranted = true;
            enableMyLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    105);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        enableMyLocation();

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.setOnInfoWindowClickListener(this);

        // Each salon has its own try, so an error for one salon is printed and only that marker is
        // skipped.
        if (salons != null && salons.size() > 0) {
            for (int i = 0; i < salons.size(); i++) {
                try {
                    LatLng salonPos = new LatLng(salons.get(i).getLatitude(),
                            salons.get(i).getLongitude());
                    Marker marker =
                            googleMap.addMarker(new MarkerOptions()
                            .position(salonPos)
                            .title(salons.get(i).getName())
                            .snippet(salons.get(i).getAddress()));
                    marker.setTag(salons.get(i).getId());
                    // The camera zooms to level 15 on the first salon only. If that salon fails,
                    // the camera does not move.
                    if (i == 0) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(salonPos, 15f));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The tag holds the salon id set in onMapReady. It is passed on as text under the
        // "saloonId" extra.
        String salonId = String.valueOf(marker.getTag());
        Intent intent = new Intent(this, SalonDetailActivity.class);
        intent.putExtra("saloonId", salonId);
        startActivity(intent);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        binding.setActivity(this);

        if (getIntent() != null && getIntent().hasExtra("KeyList")) {
            // salons stays null without this extra, and onMapReady then adds no markers.
            salons = getIntent().getParcelableArrayListExtra("KeyList");
        }

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, so salons must already be read from the intent by this point.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults) {
        // Reset first, so a denial or any other request code leaves location off. Only a grant
        // goes back to enableMyLocation, so a denial is not asked again at once.
        locationGranted = false;
        switch (requestCode) {
            case 105:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    locationGranted = true;
                }
                break;
        }
        if (locationGranted) {
            enableMyLocation();
        }
    }
}
