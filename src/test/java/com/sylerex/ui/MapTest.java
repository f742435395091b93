/*
 * Checks MapActivity's markers and its location-permission handling under Robolectric, without a
 * server. open parses two salons with Gson, passes them as the "KeyList" parcelable list and idles
 * the main looper so the map's setup callbacks run. The map fragment's view is expected to hold
 * one TextView per salon, and a click on it opens that salon. answer replays the result intent
 * that the permission screen would return. The location flags are read by reflection from the
 * object behind the activity's googleMap field.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.models.SalonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static MapActivity open() {
        // Ids are strings in the JSON. "12" is later expected verbatim as the detail screen's
        // "saloonId" extra.
        SalonModel[] salons = new Gson().fromJson("["
                + "{\"id\":\"11\",\"name\":\"Zen\",\"address\":\"MG Road\",\"latitude\":18.5,\"longitude\":73.8},"
                + "{\"id\":\"12\",\"name\":\"Glow\",\"address\":\"FC Road\",\"latitude\":18.6,\"longitude\":73.9}]",
                SalonModel[].class);
        Intent intent = new Intent().putParcelableArrayListExtra("KeyList", new ArrayList<>(Arrays.asList(salons)));
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Lets the asynchronous map-ready work run so the markers exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsAMarkerPerSalonAndItsInfoWindowOpensTheSalon() {
        MapActivity activity = open();
        ViewGroup map = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();

        assertEquals(2, map.getChildCount());
        // Each marker's text is the salon's name and address on two lines.
        assertEquals("Zen\nMG Road", ((TextView) map.getChildAt(0)).getText().toString());
        assertEquals("Glow\nFC Road", ((TextView) map.getChildAt(1)).getText().toString());

        map.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("saloonId"));
    }

    @Test
    public void aDenialIsNotAskedAgainAndAGrantSwitchesTheLayerOn() throws Exception {
        MapActivity activity = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The activity asks for fine location with request code 105 as soon as it opens without
        // the permission.
        assertEquals(105, asked.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        answer(activity, PackageManager.PERMISSION_DENIED);
        // After a denial the activity starts no new request, and the location layer stays off.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertEquals(false, field(service(activity), "myLocationEnabled"));

        MapActivity granted = open();
        // The permission is granted before the result arrives, so the activity's own permission
        // check agrees with the answer it receives.
        shadowOf(granted).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(granted, PackageManager.PERMISSION_GRANTED);
        assertNull(shadowOf(granted).peekNextStartedActivityForResult());
        assertEquals(true, field(service(granted), "myLocationEnabled"));
    }

    @Test
    public void heldPermissionSwitchesTheLayerAndButtonOnWithoutAsking() throws Exception {
        // Granted on the application before the activity exists, so the activity never needs to
        // ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapActivity activity = open();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        Object service = service(activity);
        assertEquals(true, field(service, "myLocationEnabled"));
        // The location button flag sits on a nested "settings" object.
        assertEquals(true, field(field(service, "settings"), "myLocationButtonEnabled"));
    }

    /** The stand-in map service behind the activity's map: it keeps the flags that the proxies set. */
    private static Object service(MapActivity activity) throws Exception {
        // googleMap's "delegate" is an IInterface whose binder object holds the flags the activity
        // set.
        return ((IInterface) field(field(activity, "googleMap"), "delegate")).asBinder();
    }

    private static Object field(Object of, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself. A field declared in a
        // superclass throws NoSuchFieldException.
        Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** Answers the pending permission request as the system's permission screen does. */
    private static void answer(MapActivity activity, int result) {
        // Consumes the pending request so receiveResult can match the answer to it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }
}
