package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sylerex.R;
import com.sylerex.databinding.ActivitySearchBinding;
import com.sylerex.utils.SessionPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void cacheStartData() {
        SessionPrefs.saveFilterModel(context, "{\"amenities\":[{\"key\":\"AC\",\"value\":\"Air conditioning\"},{\"key\":\"WIFI\",\"value\":\"Wifi\"}],"
                + "\"genders\":[{\"key\":\"MALE\",\"value\":\"Male\"},{\"key\":\"FEMALE\",\"value\":\"Female\"}],"
                + "\"serviceCategories\":[{\"key\":\"HAIR\",\"value\":\"Hair\"}]}");
        SessionPrefs.saveAreaSalonResponse(context, "{\"areaList\":[{\"code\":\"A1\",\"name\":\"Baner\"},{\"code\":\"A2\",\"name\":\"Aundh\"}],"
                + "\"salonList\":[{\"id\":\"7\",\"name\":\"Glow Studio\"}]}");
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Intent tapOnlyResult(SearchActivity activity, ActivitySearchBinding binding, String text) {
        binding.searchInput.setText(text);
        assertEquals(1, binding.resultsList.getAdapter().getItemCount());
        row(binding.resultsList, 0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchListsAreasSalonsAndCategoriesFiltersAsYouTypeAndOpensTheTappedItem() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivitySearchBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.rv_search_results));
        assertEquals(4, binding.resultsList.getAdapter().getItemCount());

        Intent area = tapOnlyResult(activity, binding, "AUN");
        assertEquals(SalonListActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("A2", area.getStringExtra("area"));
        assertEquals("A2", SessionPrefs.getSavedArea(context));

        Intent category = tapOnlyResult(activity, binding, "hai");
        assertEquals(SalonListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("HAIR", category.getStringExtra("services"));

        Intent salon = tapOnlyResult(activity, binding, "studio");
        assertEquals(SalonDetailActivity.class.getName(), salon.getComponent().getClassName());
        assertEquals("7", salon.getStringExtra("saloonId"));

        binding.searchInput.setText("");
        assertEquals(4, binding.resultsList.getAdapter().getItemCount());
    }

    @Test
    public void filterPreselectsTheCommaListsAndReturnsTheNewSelectionAsCommaLists() {
        Intent extras = new Intent(context, FilterActivity.class)
                .putExtra("area", "A1,A2").putExtra("genders", "FEMALE").putExtra("categories", "");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, extras).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recyler_location);
        RecyclerView genders = activity.findViewById(R.id.recyler_gender);
        RecyclerView amenities = activity.findViewById(R.id.recyler_amenities);
        assertEquals(2, areas.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyler_categories)).getAdapter().getItemCount());
        assertTrue(checkBox(row(areas, 0)).isChecked());
        assertTrue(checkBox(row(areas, 1)).isChecked());
        assertFalse(checkBox(row(genders, 0)).isChecked());
        assertTrue(checkBox(row(genders, 1)).isChecked());

        row(areas, 0).itemView.performClick();
        row(amenities, 0).itemView.performClick();
        row(amenities, 1).itemView.performClick();
        activity.onApplyClick(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("A2", result.getStringExtra("area"));
        assertEquals("FEMALE", result.getStringExtra("genders"));
        assertEquals("AC,WIFI", result.getStringExtra("amenities"));
        assertEquals("", result.getStringExtra("categories"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyingNothingToastsAndResetReturnsEmptyLists() {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        activity.onApplyClick(null);
        assertEquals("Please select at least one filter to apply", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onResetClick(null);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        for (String key : new String[]{"area", "categories", "genders", "amenities"}) {
            assertEquals("", result.getStringExtra(key));
        }
        assertTrue(activity.isFinishing());
    }

    private static CheckBox checkBox(RecyclerView.ViewHolder holder) {
        return (CheckBox) ((ViewGroup) holder.itemView).getChildAt(0);
    }
}
