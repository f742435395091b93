/*
 * Loads startup data in two chained requests and caches both results as JSON in SessionPrefs for
 * SearchActivity. Filters load first, then the areas and salons of the popular city named in the
 * filter config. Once the second request returns, the tour opens and this screen finishes.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.api.FilterApi;
import com.sylerex.base.BaseActivity;
import com.sylerex.models.AreaSalonResponse;
import com.sylerex.models.FilterModel;
import com.sylerex.utils.SessionPrefs;

public class SpalshActivity extends BaseActivity implements FilterApi.FilterCallback {

    FilterApi filterApi;

    @Override
    public void onAreaSalonsLoaded(AreaSalonResponse areaSalonResponse) {
       Gson g=new Gson();
            SessionPrefs.saveAreaSalonResponse(this,g.toJson(areaSalonResponse));
        startActivity(new Intent(this, TourActivity.class));
        finish();
    }

    @Override
    public void onFiltersLoaded(FilterModel filterModel) {
        Gson g=new Gson();
        SessionPrefs.saveFilterModel(this,g.toJson(filterModel));
        // The second request needs the popular city from the first result, so it can only start
        // from this callback.
        filterApi.loadAreaSalons(this, filterModel.getSysConfig().getPopularCity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

        filterApi = new FilterApi();
        filterApi.loadFilters(this);
    }
}
