/*
 * Builds one searchable list from data the splash screen cached in SessionPrefs: areas and salons
 * from the saved area-salon response, and service categories from the saved filter model. Each
 * entry is wrapped in a SearchModel tagged Area, Saloon or Services. Typing filters that list by
 * name. Tapping an area or service saves the choice and opens the salon list, while tapping a
 * salon opens its detail screen. loadSearchItems runs after the binding is created, because it
 * attaches the adapter to the results list.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.adapter.SearchResultAdapter;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivitySearchBinding;
import com.sylerex.models.AreaModel;
import com.sylerex.models.AreaSalonResponse;
import com.sylerex.models.FilterModel;
import com.sylerex.models.SalonModel;
import com.sylerex.models.SearchModel;
import com.sylerex.models.ServiceCategoryModel;
import com.sylerex.utils.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchResultAdapter.OnSearchItemClickListener<SearchModel> {

    List<SearchModel> searchItems;
    SearchResultAdapter searchAdapter;
    List<AreaModel> areas;
    List<SalonModel> salons;
    List<ServiceCategoryModel> serviceCategories;
    private ActivitySearchBinding binding;

    /**
     * Case-insensitive substring match on the name, and entries with a null name never match.
     * Order is kept: "sal" on [Salon A, Area B, Hair Salon] gives [Salon A, Hair Salon].
     */
    private static ArrayList<SearchModel> filterSearchItems(List<SearchModel> searchItems, String name) {
        String searchInput = name.toLowerCase();
        ArrayList<SearchModel> searchResultsList = new ArrayList<>();
        for (SearchModel searchAreaModel : searchItems) {
            if (searchAreaModel.getName() != null) {
                if (searchAreaModel.getName()
                        .toLowerCase().contains(searchInput)) {
                    searchResultsList.add(searchAreaModel);
                }
            }
        }
        return searchResultsList;
    }

    private void loadSearchItems() {

           Gson g=new Gson();
        // Both JSON strings must already be saved by the splash screen, since the calls below use
        // the parsed objects directly.
        FilterModel filterModel = g.fromJson(SessionPrefs.getFilterModel(this), FilterModel.class);
        AreaSalonResponse areaSalonResponse = g.fromJson(SessionPrefs.getAreaSalonResponse(this), AreaSalonResponse.class);
        areas = new ArrayList<>();
        areas.addAll(areaSalonResponse.getAreaList());
        salons = new ArrayList<>();
        salons.addAll(areaSalonResponse.getSalonList());
        serviceCategories = new ArrayList<>();
        serviceCategories.addAll(filterModel.getServiceCategories());
        searchItems = new ArrayList<>();
        // Areas are added first, then salons, then services; an empty query shows them in that
        // order.
        for (int i = 0; i < areas.size(); i++) {
            SearchModel searchModel = new SearchModel();
            searchModel.setName(areas.get(i).getName());
            searchModel.setCode(areas.get(i).getCode());
            searchModel.setCityCode(areas.get(i).getCityCode());
            searchModel.setLatitude(areas.get(i).getLatitude());
            searchModel.setLongitude(areas.get(i).getLongitude());
            // onItemClick compares these tags case-insensitively and treats any tag other than
            // Area or Services as a salon.
            searchModel.setItemType("Area");
            searchItems.add(searchModel);
        }


        for (int j = 0; j < salons.size(); j++) {
            SearchModel searchModel = new SearchModel();
            searchModel.setName(salons.get(j).getName());
            searchModel.setId(salons.get(j).getId());
            searchModel.setCity(salons.get(j).getCity());
            searchModel.setArea(salons.get(j).getArea());
            searchModel.setSalonCategory(salons.get(j).getSalonCategory());
            searchModel.setLatitude(salons.get(j).getLatitude());
            searchModel.setLongitude(salons.get(j).getLongitude());
            searchModel.setItemType("Saloon");
            searchItems.add(searchModel);
        }

        for (int i = 0; i < serviceCategories.size(); i++) {
            SearchModel searchModel = new SearchModel();
            // A service's display value becomes its searchable name, while its key is what gets
            // saved and passed on.
            searchModel.setName(serviceCategories.get(i).getValue());
            searchModel.setKey(serviceCategories.get(i).getKey());
            searchModel.setItemType("Services");
            searchItems.add(searchModel);
        }


        searchAdapter = new SearchResultAdapter(searchItems, this);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsList.setAdapter(searchAdapter);
    }

    @Override
    public void onItemClick(View view, int position, SearchModel data) {
        switch (view.getId()) {
            case R.id.ll:
                if (data.getItemType().equalsIgnoreCase("Area")) {
                    // The area code is saved as well as passed on. SalonListActivity falls back to
                    // the saved area when the filter screen returns no filters.
                    SessionPrefs.saveArea(this, data.getCode());
                    startActivity(new Intent(this, SalonListActivity.class).putExtra("area", data.getCode()));

                } else if (data.getItemType().equalsIgnoreCase("Services")) {
                    SessionPrefs.saveServices(this,data.getKey());
                    // The service key reaches the salon list as its category filter, under the
                    // extra "services".
                    startActivity(new Intent(this, SalonListActivity.class).putExtra("services", data.getKey()));
                } else {
                    Intent intent = new Intent(this, SalonDetailActivity.class);
                    intent.putExtra("saloonId", data.getId());
                    startActivity(intent);
                }
                break;

        }
    }

    public void onCancelClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        loadSearchItems();

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores every item through setResults. Other text always filters the
                // full searchItems rather than the last results, so deleting characters widens the
                // match again.
                boolean isEmpty = s.toString().length() == 0;
                if (isEmpty) {
                    searchAdapter.setResults(searchItems);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    ArrayList<SearchModel> filteredModelList = filterSearchItems(searchItems, s.toString());
                    searchAdapter.updateResults(filteredModelList);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
