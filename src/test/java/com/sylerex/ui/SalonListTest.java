package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.models.SalonModel;
import com.sylerex.ui.fragments.dialogs.SortingDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SalonListTest extends ServerTest {

    private static final String SALONS = "["
            + "{\"id\":\"1\",\"name\":\"Zen\",\"salonCategory\":\"Platinum\",\"rating\":\"3\",\"reviewCount\":\"5\"},"
            + "{\"id\":\"2\",\"name\":\"Aura\",\"salonCategory\":\"platinum\",\"rating\":\"5\",\"reviewCount\":\"12\"},"
            + "{\"id\":\"3\",\"name\":\"Glow\",\"salonCategory\":\"gold\",\"rating\":\"4\",\"reviewCount\":\"1\"},"
            + "{\"id\":\"4\",\"name\":\"Shah Hair\",\"salonCategory\":\"silver\",\"rating\":\"2\",\"reviewCount\":\"30\"}]";

    @Before
    public void resetSortFlags() {
        SalonListActivity.nameSortFlag = false;
        SalonListActivity.ratingSortFlag = false;
        SalonListActivity.reviewSortFlag = false;
    }

    private SalonListActivity open() throws Exception {
        return open(SALONS);
    }

    private SalonListActivity open(String salons) throws Exception {
        server.enqueue(json(200, salons));
        Intent intent = new Intent().putExtra("area", "A1").putExtra("services", "HAIR");
        final SalonListActivity activity = Robolectric.buildActivity(SalonListActivity.class, intent).setup().get();
        waitFor(() -> activity.salonAdapter.getItemCount() > 0);
        return activity;
    }

    private static String names(SalonListActivity activity) {
        List<String> names = new ArrayList<>();
        for (SalonModel salon : activity.salonAdapter.getItems()) {
            names.add(salon.getName());
        }
        return String.join(",", names);
    }

    @Test
    public void searchResultFillsTabsAndNameFilterNarrowsTheTab() throws Exception {
        SalonListActivity activity = open();
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/v1/salon/listing", url.encodedPath());
        assertEquals("A1", url.queryParameter("area"));
        assertEquals("HAIR", url.queryParameter("categories"));

        // Platinum is the first tab; the rows are bound and a tap opens the salon.
        assertEquals("Zen,Aura", names(activity));
        RecyclerView list = activity.findViewById(R.id.salon_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Aura", ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(2)).getChildAt(0)).getText().toString());
        row.performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("saloonId"));

        activity.findViewById(R.id.filter_gold).performClick();
        assertEquals("Glow", names(activity));
        activity.findViewById(R.id.filter_silver).performClick();
        assertEquals("Shah Hair", names(activity));

        // Typing filters the selected tab by a case-blind substring.
        activity.findViewById(R.id.filter_platinum).performClick();
        EditText input = (EditText) ((ViewGroup) list.getParent()).getChildAt(2);
        input.setText("ZE");
        assertEquals("Zen", names(activity));
        input.setText("xyz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // A tap on the clear icon empties the field, and the whole tab shows again.
        input.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 495, 50, 0);
        input.dispatchTouchEvent(up);
        assertEquals("", input.getText().toString());
        assertEquals("Zen,Aura", names(activity));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void sortDialogReordersByNameRatingAndReviewCount() throws Exception {
        SalonListActivity activity = open();

        sort(activity, R.id.row_name);
        assertEquals("Aura,Glow,Shah Hair,Zen", names(activity));
        sort(activity, R.id.row_name);
        assertEquals("Zen,Shah Hair,Glow,Aura", names(activity));
        sort(activity, R.id.rating_desc);
        assertEquals("Aura,Glow,Zen,Shah Hair", names(activity));
        sort(activity, R.id.reviews_asc);
        assertEquals("Glow,Zen,Aura,Shah Hair", names(activity));

        // A missing or non-numeric count sorts as 0 against the numbers too.
        activity = open("[{\"id\":\"1\",\"name\":\"Zen\",\"salonCategory\":\"platinum\",\"reviewCount\":\"12\"},"
                + "{\"id\":\"2\",\"name\":\"Aura\",\"salonCategory\":\"platinum\"},"
                + "{\"id\":\"3\",\"name\":\"Glow\",\"salonCategory\":\"gold\",\"reviewCount\":\"5\"}]");
        sort(activity, R.id.reviews_asc);
        assertEquals("Aura,Glow,Zen", names(activity));
    }

    private static void sort(SalonListActivity activity, int id) {
        activity.onSortClick(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SortingDialogFragment dialog = (SortingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating");
        dialog.getView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void filterScreenResultRequeriesAndMapGetsTheSalons() throws Exception {
        SalonListActivity activity = open();
        server.takeRequest();
        activity.findViewById(R.id.filter_gold).performClick();

        activity.onFilterClick((View) null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(125, request.requestCode);
        assertEquals(FilterActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("A1", request.intent.getStringExtra("area"));
        assertEquals("HAIR", request.intent.getStringExtra("categories"));

        server.enqueue(json(200, "[{\"id\":\"9\",\"name\":\"Nova\",\"salonCategory\":\"platinum\"}]"));
        Intent result = new Intent().putExtra("area", "A1,A2").putExtra("categories", "HAIR,SPA")
                .putExtra("genders", "MALE").putExtra("amenities", "AC,WIFI");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(() -> "Nova".equals(names(activity)));
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("A1,A2", url.queryParameter("area"));
        assertEquals("HAIR,SPA", url.queryParameter("categories"));
        assertEquals("MALE", url.queryParameter("gender"));
        assertEquals("AC,WIFI", url.queryParameter("amenities"));

        // The reload shows and selects platinum, so typing filters the list that is shown.
        RecyclerView list = activity.findViewById(R.id.salon_list);
        ((EditText) ((ViewGroup) list.getParent()).getChildAt(2)).setText("no");
        assertEquals(View.VISIBLE, list.getVisibility());

        activity.onMapClick(null);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        ArrayList<SalonModel> salons = map.getParcelableArrayListExtra("KeyList");
        assertEquals("9", salons.get(0).getId());
    }
}
