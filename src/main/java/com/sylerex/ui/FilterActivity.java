/*
 * Shows four grids of filter options (gender, area, service category, amenity) and returns the
 * chosen ones to the caller as comma-separated strings. Option lists come from JSON saved in
 * SessionPrefs, parsed with Gson. Earlier choices arrive as intent extras with the same four names
 * and the same format. onCreate splits them and marks matching items selected, and onItemClick
 * flips an item's flag on each tap. onApplyClick reads the flags back into key lists and returns
 * RESULT_OK, but only if at least one item is selected. onResetClick returns RESULT_OK with all
 * four extras empty.
 */
package com.sylerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivityFilterBinding;
import com.sylerex.models.AmenityModel;
import com.sylerex.models.AreaModel;
import com.sylerex.models.AreaSalonResponse;
import com.sylerex.models.FilterModel;
import com.sylerex.models.GenderModel;
import com.sylerex.models.ServiceCategoryModel;
import com.sylerex.utils.SessionPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterActivity extends BaseActivity implements ItemAdapter.OnItemClickListener {

    ActivityFilterBinding binding;
    List<GenderModel> genders;
    List<AreaModel> areas;
    List<ServiceCategoryModel> serviceCategories;
    List<AmenityModel> amenities;
    /**
     * These lists first hold the keys read from the intent to pre-mark items, then are cleared and
     * refilled from the flags in onApplyClick.
     */
    List<String> selectedGenderKeys = new ArrayList<>();
    List<String> selectedAreaCodes = new ArrayList<>();
    List<String> selectedCategoryKeys = new ArrayList<>();
    List<String> selectedAmenityKeys = new ArrayList<>();


    /**
     * Joins items with commas and trims the one trailing comma. Example: ["a","b"] becomes "a,b";
     * an empty list becomes "".
     */
    private String getCommaSeparatedString(List<String> list) {
        StringBuilder builder = new StringBuilder();

        for (String s : list) {
            builder.append(s);
            builder.append(",");
        }

        String str = builder.toString();
        if (str.endsWith(",")) {
            str = str.substring(0, str.length() - ",".length());
        }
        return str;
    }

    @Override
    public void onItemClick(View view, Object object) {
        // Only the selected flag changes; a tap on any other object type is ignored.
        if (object instanceof GenderModel) {
            ((GenderModel) object).setSelected(!((GenderModel) object).isSelected());
        } else if (object instanceof AreaModel) {
            ((AreaModel) object).setSelected(!((AreaModel) object).isSelected());
        } else if (object instanceof ServiceCategoryModel) {
            ((ServiceCategoryModel) object).setSelected(!((ServiceCategoryModel) object).isSelected());
        } else if (object instanceof AmenityModel) {
            ((AmenityModel) object).setSelected(!((AmenityModel) object).isSelected());
        }
    }

    public void onApplyClick(View view) {

        // Cleared first, because these lists still hold the keys from the incoming intent; the
        // result must reflect only the current flags.
        selectedGenderKeys.clear();
        selectedAmenityKeys.clear();
        selectedCategoryKeys.clear();
        selectedAreaCodes.clear();

        for (GenderModel genderModel : genders) {
            if (genderModel.isSelected()) {
                selectedGenderKeys.add(genderModel.getKey());
            }
        }

        for (AreaModel areaModel : areas) {
            if (areaModel.isSelected()) {
                // Areas are matched and returned by code, while the other three groups use their
                // key.
                selectedAreaCodes.add(areaModel.getCode());
            }
        }
        for (ServiceCategoryModel model : serviceCategories) {
            if (model.isSelected()) {
                selectedCategoryKeys.add(model.getKey());
            }
        }
        for (AmenityModel model : amenities) {
            if (model.isSelected()) {
                selectedAmenityKeys.add(model.getKey());
            }
        }

        // Example: with only genders A and B selected, "genders" is "A,B" and the other three
        // extras are "". With nothing selected, the screen stays open with a toast.
        if (selectedAreaCodes.size() != 0 || selectedCategoryKeys.size() != 0 || selectedGenderKeys.size() != 0 || selectedAmenityKeys.size() != 0) {

            Intent intent = new Intent();
            intent.putExtra("area", getCommaSeparatedString(selectedAreaCodes));
            intent.putExtra("categories", getCommaSeparatedString(selectedCategoryKeys));
            intent.putExtra("genders", getCommaSeparatedString(selectedGenderKeys));
            intent.putExtra("amenities", getCommaSeparatedString(selectedAmenityKeys));
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            showToast("Please select at least one filter to apply");

        }
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        binding.setActivity(this);

        if (getIntent() != null) {

            // An absent or empty extra adds nothing. Otherwise the value is split on commas, so
            // "x,y" becomes the keys x and y.
            if (getIntent().hasExtra("area") && !TextUtils.isEmpty(getIntent().getStringExtra("area"))) {
                selectedAreaCodes.addAll(Arrays.asList(getIntent().getStringExtra("area").split(",")));
            }
            if (getIntent().hasExtra("categories") && !TextUtils.isEmpty(getIntent().getStringExtra("categories"))) {
                selectedCategoryKeys.addAll(Arrays.asList(getIntent().getStringExtra("categories").split(",")));
            }
            if (getIntent().hasExtra("genders") && !TextUtils.isEmpty(getIntent().getStringExtra("genders"))) {
                selectedGenderKeys.addAll(Arrays.asList(getIntent().getStringExtra("genders").split(",")));
            }
            if (getIntent().hasExtra("amenities") && !TextUtils.isEmpty(getIntent().getStringExtra("amenities"))) {
                selectedAmenityKeys.addAll(Arrays.asList(getIntent().getStringExtra("amenities").split(",")));
            }


        }

        Gson gson = new Gson();
        // Both saved JSON strings must be present. Gson returns null for a null string, and the
        // getters below need a parsed object.
        FilterModel filterModel = gson.fromJson(SessionPrefs.getFilterModel(this), FilterModel.class);
        AreaSalonResponse areaSalonResponse = gson.fromJson(SessionPrefs.getAreaSalonResponse(this), AreaSalonResponse.class);

        // Copied into new lists for the adapters, but the model objects are the parsed ones, so
        // their flags are what onApplyClick reads.
        amenities = new ArrayList<>();
        amenities.addAll(filterModel.getAmenities());

        genders = new ArrayList<>();
        genders.addAll(filterModel.getGenders());

        serviceCategories = new ArrayList<>();
        serviceCategories.addAll(filterModel.getServiceCategories());
        
        areas = new ArrayList<>();
        areas.addAll(areaSalonResponse.getAreaList());

        ItemAdapter<AmenityModel> amenitiesAdapter = new ItemAdapter<>(amenities, this, R.layout.item_amenities);
        // Each grid uses two columns.
        binding.amenitiesList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.amenitiesList.setAdapter(amenitiesAdapter);

        ItemAdapter<GenderModel> genderAdapter = new ItemAdapter<>(genders, this, R.layout.item_gender);
        binding.genderList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.genderList.setAdapter(genderAdapter);

        ItemAdapter<ServiceCategoryModel> categoriesAdapter = new ItemAdapter<>(serviceCategories, this, R.layout.item_services);
        binding.categoriesList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.categoriesList.setAdapter(categoriesAdapter);

        ItemAdapter<AreaModel> areaAdapter = new ItemAdapter<>(areas, this, R.layout.item_city);
        binding.locationList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.locationList.setAdapter(areaAdapter);


        // Each model is compared with every incoming key and marked when it matches. Keys with no
        // matching model are ignored. The adapter is then refreshed so the marks show.
        if (selectedGenderKeys != null && selectedGenderKeys.size() > 0) {
            for (GenderModel model : genders) {
                for (String s : selectedGenderKeys) {
                    if (model.getKey().equals(s)) {
                        model.setSelected(true);
                    }
                }
            }
            genderAdapter.notifyDataSetChanged();
        }

        if (selectedAmenityKeys != null && selectedAmenityKeys.size() > 0) {
            for (AmenityModel model : amenities) {
                for (String s : selectedAmenityKeys) {
                    if (model.getKey().equals(s)) {
                        model.setSelected(true);
                    }
                }
            }
            amenitiesAdapter.notifyDataSetChanged();
        }

        if (selectedAreaCodes != null && selectedAreaCodes.size() > 0) {
            for (AreaModel model : areas) {
                for (String s : selectedAreaCodes) {
                    if (model.getCode().equals(s)) {
                        model.setSelected(true);
                    }
                }
            }
            areaAdapter.notifyDataSetChanged();
        }

        if (selectedCategoryKeys != null && selectedCategoryKeys.size() > 0) {
            for (ServiceCategoryModel model : serviceCategories) {
                for (String s : selectedCategoryKeys) {
                    if (model.getKey().equals(s)) {
                        model.setSelected(true);
                    }
                }
            }
            categoriesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends empty strings rather than leaving the extras out. When fed back into this screen,
     * onCreate skips empty values, so nothing starts selected.
     */
    public void onResetClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("area", "");
        intent.putExtra("categories", "");
        intent.putExtra("genders", "");
        intent.putExtra("amenities", "");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
