/*
 * Shows salons from a search split into platinum, gold and silver tabs, with name filtering,
 * sorting, a filter screen and a map. onCreate binds the layout, builds an empty adapter and asks
 * the SalonInteractor for salons, using the area and service extras from the launching intent. The
 * interactor answers through showSalons, which splits the result into the three tier lists, keeps
 * the full list in allSalons and shows the platinum tab. The tab buttons switch lists through
 * onFilterClick(int), and filterSalons narrows the current tab by name. The sort methods reorder
 * allSalons rather than the tier lists, and a result from the filter screen starts a fresh search.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.api.SalonInteractor;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivitySalonListBinding;
import com.sylerex.models.SalonDetailModel;
import com.sylerex.models.SalonModel;
import com.sylerex.ui.fragments.dialogs.SortingDialogFragment;
import com.sylerex.utils.SessionPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SalonListActivity extends BaseActivity implements ItemAdapter.OnItemClickListener, SalonInteractor.SalonView {

    /**
     * Tab codes held in filterState. filterSalons and onFilterClick(int) only pick a list for
     * these three values.
     */
    private static final int CATEGORY_SILVER = 2;
    private static final int CATEGORY_GOLD = 3;
    private static final int CATEGORY_PLATINUM = 4;

    public static boolean reviewSortFlag = false;
    public static boolean ratingSortFlag = false;
    public static boolean nameSortFlag = false;
    ItemAdapter<SalonModel> salonAdapter;
    SalonInteractor presenter = new SalonInteractor();
    /**
     * Matched case-insensitively against each salon's category in showSalons. A salon matching
     * none of them lands in no tab but still stays in allSalons.
     */
    private final String platinumCategory = "platinum";
    private final String goldCategory = "gold";
    private final String silverCategory = "silver";
    /**
     * Holds the full result of the last load. showSalons replaces this reference with the list it
     * receives, so the sort methods reorder that same list in place.
     */
    List<SalonModel> allSalons = new ArrayList<>();
    List<SalonModel> platinumSalons = new ArrayList<>();
    List<SalonModel> goldSalons = new ArrayList<>();
    List<SalonModel> silverSalons = new ArrayList<>();
    /**
     * Filters sent to searchSalons and to the filter screen; an empty string means no value.
     * onCreate and onActivityResult overwrite them.
     */
    String areaFilter = "";
    String categoryFilter = "";
    String genderFilter = "";
    String amenityFilter = "";
    private ActivitySalonListBinding binding;
    /**
     * The initial tab is platinum, and showSalons selects it and shows its list after every load.
     */
    private ObservableInt filterState = new ObservableInt(CATEGORY_PLATINUM);


    /**
     * The left segment is silver. It gets the solid drawable only while filterState holds the
     * silver code, and the outlined one otherwise.
     */
    public static void setLeftBackground(View view, ObservableInt filterState) {
        if (filterState.get() != CATEGORY_SILVER) {
            view.setBackgroundResource(R.drawable.rectangle_left);
        } else {
            view.setBackgroundResource(R.drawable.rectangle_left_solid);
        }
    }

    /**
     * The middle segment has no solid drawable. While gold is selected it is painted with the
     * primary color instead.
     */
    public static void setMiddleBackground(View view, ObservableInt filterState) {
        if (filterState.get() != CATEGORY_GOLD) {
            view.setBackgroundResource(R.drawable.rectangle_middle);
        } else {
            view.setBackgroundColor(view.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * A null or empty list only swaps the views and leaves the adapter untouched. The old items
     * stay in the adapter until a non-empty list replaces them.
     */
    private void showSalonList(List<SalonModel> salons) {
        if (salons==null || salons.size()==0){
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.salonList.setVisibility(View.GONE);
        }else {
            binding.emptyView.setVisibility(View.GONE);
            binding.salonList.setVisibility(View.VISIBLE);
            salonAdapter.replaceItems(salons);
        }
    }

    /**
     * The right segment is platinum, shown solid only while the platinum tab is selected.
     */
    public static void setRightBackground(View view, ObservableInt filterState) {
        if (filterState.get() != CATEGORY_PLATINUM) {
            view.setBackgroundResource(R.drawable.rectangle_right);
        } else {
            view.setBackgroundResource(R.drawable.rectangle_right_solid);
        }
    }

    /**
     * The adapter starts empty and is filled only through showSalonList or the sort methods.
     */
    private void setupRecycler() {
        salonAdapter = new ItemAdapter<>(new ArrayList<SalonModel>(), this, R.layout.item_salon);
        binding.salonList.setLayoutManager(new LinearLayoutManager(this));
        binding.salonList.setAdapter(salonAdapter);
    }

    @Override
    public void onItemClick(View view, Object item) {
        // The cast relies on the adapter holding SalonModel items, as setupRecycler creates it.
        SalonModel salonModel = (SalonModel) item;
        Intent intent = new Intent(this, SalonDetailActivity.class);
        // The detail screen receives the id under the key saloonId, the same key SearchActivity
        // uses.
        intent.putExtra("saloonId", salonModel.getId());
        startActivity(intent);
    }

    /**
     * Required by SalonView. This screen loads no detail, so the callback does nothing.
     */
    @Override
    public void showSalonDetail(SalonDetailModel salonDetailModel) {
    }

    /**
     * Has the shape of TextWatcher.onTextChanged, but only s is used. It matches a
     * case-insensitive substring of the name within the selected tab only. For example, with gold
     * selected, "hair" matches a gold "Hair Studio" but no platinum salon.
     */
    public void filterSalons(CharSequence s, int start, int before , int count) {
        String content = s.toString();
        String lowerCaseContent = content.toLowerCase();


        // If filterState holds no known tab code, currentList stays empty and the empty view is
        // shown.
        List<SalonModel> currentList=new ArrayList<>();
        if (filterState.get()==CATEGORY_SILVER){
            currentList=silverSalons;
        }else if (filterState.get()==CATEGORY_GOLD){
            currentList=goldSalons;
        }else if (filterState.get()==CATEGORY_PLATINUM){
            currentList=platinumSalons;
        }

        // Empty text restores the whole tab, which is what happens after onFilterClick clears the
        // field.
        if (lowerCaseContent.isEmpty()) {
            showSalonList(currentList);
        } else {
            ArrayList<SalonModel> filteredSalonList= new ArrayList<>();
            for (SalonModel salon:currentList){
                if (salon.getName().toLowerCase().contains(lowerCaseContent))
                    filteredSalonList.add(salon);
            }
            showSalonList(filteredSalonList);
        }
    }

    @Override
    public void showSalons(List<SalonModel> salonList) {
        // The lists are cleared rather than replaced, so each load rebuilds every tab from
        // scratch.
        platinumSalons.clear();
        goldSalons.clear();
        silverSalons.clear();

        for (SalonModel salon : salonList) {
            if (salon.getSalonCategory().equalsIgnoreCase(platinumCategory)) {
                platinumSalons.add(salon);
            } else if (salon.getSalonCategory().equalsIgnoreCase(goldCategory)) {
                goldSalons.add(salon);
            } else if (salon.getSalonCategory().equalsIgnoreCase(silverCategory)) {
                silverSalons.add(salon);
            }
        }
        this.allSalons = salonList;
        // Every load returns to the platinum tab, whichever tab was selected before. The search
        // text is not cleared here.
        filterState.set(CATEGORY_PLATINUM);
        showSalonList(platinumSalons);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 125 matches the request code used in onFilterClick(View), and other results are ignored.
        // data is read only when the result is OK.
        if (resultCode == RESULT_OK && requestCode == 125) {
            areaFilter = data.getStringExtra("area");
            categoryFilter = data.getStringExtra("categories");
            genderFilter = data.getStringExtra("genders");
            amenityFilter = data.getStringExtra("amenities");

            // When all four returned filters are empty, area and categories fall back to the
            // values saved in SessionPrefs. Gender and amenity stay empty.
            if (TextUtils.isEmpty(areaFilter) && TextUtils.isEmpty(categoryFilter)
                    && TextUtils.isEmpty(genderFilter) && TextUtils.isEmpty(amenityFilter)){
                areaFilter = SessionPrefs.getSavedArea(this);
                categoryFilter = SessionPrefs.getSavedCategories(this);
            }
            presenter.searchSalons(this, areaFilter, categoryFilter, genderFilter, amenityFilter);

        }
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupRecycler and the touch listener, because both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_salon_list);
        binding.setFilterState(filterState);
        binding.setActivity(this);

        setupRecycler();
        // Only the area and services extras are read here; gender and amenity start empty.
        if (getIntent() != null) {
            if (getIntent().hasExtra("area")) {
                areaFilter = getIntent().getStringExtra("area");
            }
            if (getIntent().hasExtra("services")) {
                categoryFilter = getIntent().getStringExtra("services");
            }
        }
        // Starts the load, and the results arrive later through showSalons.
        presenter.searchSalons(this, areaFilter, categoryFilter, genderFilter, amenityFilter);
        // Tapping the drawable at the right edge of the search field clears it
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release at or past the start of the right padding, where a compound
                    // drawable sits, counts as a tap on it. Returning true consumes that tap;
                    // every other touch goes on to the field as usual.
                    if (event.getRawX() >= (binding.searchInput.getRight() - binding.searchInput.getTotalPaddingRight())) {
                        binding.searchInput.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tapping the tab that is already selected does nothing. Otherwise the search text is cleared
     * so the new tab starts unfiltered.
     */
    public void onFilterClick(int clickFilterState) {
        if (clickFilterState != filterState.get()) {
            binding.searchInput.setText("");
            filterState.set(clickFilterState);
            if (clickFilterState==CATEGORY_SILVER){
                showSalonList(silverSalons);
            }else if (clickFilterState==CATEGORY_GOLD){
                showSalonList(goldSalons);
            }else if (clickFilterState==CATEGORY_PLATINUM){
                showSalonList(platinumSalons);
            }
        }
    }
    /**
     * Passes the current filters to the filter screen, whose result comes back in onActivityResult
     * under code 125.
     */
    public void onFilterClick(View view) {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("area", areaFilter);
        intent.putExtra("genders", genderFilter);
        intent.putExtra("categories", categoryFilter);
        intent.putExtra("amenities", amenityFilter);
        startActivityForResult(intent, 125);
    }

    public void onMapClick(View view) {
        // The map gets the full load, not the current tab or search match. The cast assumes
        // allSalons is an ArrayList of Parcelable models.
        startActivity(new Intent(this, MapActivity.class).putParcelableArrayListExtra("KeyList", (ArrayList<? extends Parcelable>) allSalons));
    }

    public void onSortClick(View view) {
        SortingDialogFragment fragment = new SortingDialogFragment();
        fragment.show(getSupportFragmentManager(), "rating");
    }

    /**
     * The sorts' number: a null or non-numeric value counts as 0.
     */
    private static int numberOf(String value) {
        try {
            // Integer.valueOf(null) also throws NumberFormatException, which is how a null value
            // becomes 0. A padded value such as " 7" fails the same way.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sorts the full list across all tabs and puts it in the adapter, whatever tab or search text
     * is active. Equal counts keep their order because Collections.sort is stable.
     */
    public void sortByReviewCountAsc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            // Review counts are parsed from strings, so "12" sorts after "5". A null or
            // non-numeric count counts as 0, so every pair compares the same way.
            public int compareSalons(SalonModel o1, SalonModel o2) {
                int salonData = 0;
                try {
                    salonData = Integer.compare(numberOf(o1.getReviewCount()), numberOf(o2.getReviewCount()));
                } catch (Exception e) {
                    // not reached: numberOf turns values that cannot be parsed into 0
                } finally

                {
                    return salonData;
                }

            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

    /**
     * The arguments are swapped compared with the ascending sort, so higher counts come first,
     * e.g. "12", "5", then a null count as 0.
     */
    public void sortByReviewCountDesc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            public int compareSalons(SalonModel o1, SalonModel o2) {
                int salonData = 0;
                try {
                    salonData = Integer.compare(numberOf(o2.getReviewCount()), numberOf(o1.getReviewCount()));
                } catch (Exception e) {
                } finally

                {
                    return salonData;
                }

            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

    /**
     * Highest rating first. A salon whose rating fails to parse sorts with those rated "0", at the
     * end.
     */
    public void sortByRatingDesc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            // Ratings must be whole-number strings. Anything else, such as "4.5" or null, fails to
            // parse and counts as 0.
            public int compareSalons(SalonModel o1, SalonModel o2) {
                int salonData = 0;
                try {
                   salonData = Integer.compare(numberOf(o2.getRating()), numberOf(o1.getRating()));
                } catch (Exception e) {
                } finally

                {
                    return salonData;
                }

            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

    /**
     * Lowest rating first, so ratings that fail to parse come first as 0.
     */
    public void sortByRatingAsc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            public int compareSalons(SalonModel o1, SalonModel o2) {
                int salonData = 0;
                try {
                    salonData = Integer.compare(numberOf(o1.getRating()), numberOf(o2.getRating()));
                } catch (Exception e) {
                } finally

                {
                    return salonData;
                }

            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

    /**
     * String.compareTo is case-sensitive, so all upper-case initials sort before lower-case ones.
     * A null name throws.
     */
    public void sortByNameDesc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            public int compareSalons(SalonModel o1, SalonModel o2) {
                return o2.getName().compareTo(o1.getName());
            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

    /**
     * Ascending by the same case-sensitive rule: "Zen" comes before "aura".
     */
    public void sortByNameAsc() {
        Collections.sort(allSalons, new Comparator<SalonModel>() {
            public int compareSalons(SalonModel o1, SalonModel o2) {
                return o1.getName().compareTo(o2.getName());
            }

            @Override
            public int compare(SalonModel o1, SalonModel o2) {
                return compareSalons(o1, o2);

            }
        });
        salonAdapter.replaceItems(allSalons);
    }

}
