package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sylerex.HexaSalon;
import com.sylerex.R;
import com.sylerex.utils.PagerDots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TourHomeTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void tourShowsThreeDottedPagesAndSkipOpensHome() {
        TourActivity activity = Robolectric.buildActivity(TourActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.tourPager);
        PagerDots dots = activity.findViewById(R.id.pager_dots_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        pager.setCurrentItem(1);
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        activity.onSkipClick(null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipingPastOnlyTheLastPageOpensHome() {
        TourActivity activity = Robolectric.buildActivity(TourActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.tourPager);
        pager.layout(0, 0, 1000, 2000);

        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        pager.setCurrentItem(2, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeHasThreeTabsFiveTilesAndSearchBarOpensSearch() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Booking", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals("You", ((TextView) tabs.getTabAt(2).getCustomView()).getText().toString());

        RecyclerView tiles = activity.findViewById(R.id.rv_services);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 400);
        assertEquals(5, tiles.getAdapter().getItemCount());
        TextView first = (TextView) ((android.view.ViewGroup) tiles.findViewHolderForAdapterPosition(0).itemView).getChildAt(1);
        assertEquals("Haircut", first.getText().toString());

        activity.findViewById(R.id.search_outer).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationPermissionIsAskedThenTheLastKnownLocationIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(1000);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertNull(((HexaSalon) app).getLocation());

        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(123, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(18.52, ((HexaSalon) app).getLocation().getLatitude(), 1e-9);
    }
}
