/*
 * Loads two read-only data sets, the filter config and the salons for an area, through
 * asynchronous Retrofit calls with no auth header. Neither method shows or hides progress. A 200
 * with a body goes to onFiltersLoaded or onAreaSalonsLoaded. Error bodies are read as JSON under
 * the key "reply", and failure_message is shown when that fails or the request does not complete.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.AreaSalonResponse;
import com.sylerex.models.FilterModel;

import retrofit2.Response;

import org.json.JSONObject;

public class FilterApi {

    /**
     * Only data results are reported here. There is no unauthorized or token-refresh path.
     */
    public interface FilterCallback extends BaseView {
        void onFiltersLoaded(FilterModel model);
        void onAreaSalonsLoaded(AreaSalonResponse model);
    }

    public void loadFilters(final FilterCallback callback) {
        // No auth header is sent. The filters are delivered only when the first check passes and
        // code() is 200.
        callback.getApp().getApiService().getConfig().enqueue(new retrofit2.Callback<FilterModel>() {
            @Override
            public void onResponse(retrofit2.Call<FilterModel> call, Response<FilterModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onFiltersLoaded(response.body());
                    }
                } else {
                    try {
                        // Errors from these endpoints carry their message under "reply". If that
                        // key is missing, or the body is not JSON, the catch shows
                        // failure_message.
                        String json = response.errorBody().string();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FilterModel> call, Throwable t) {
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    public void loadAreaSalons(final FilterCallback callback, String areaId) {
        // areaId is passed unchanged. Response handling matches loadFilters, including the "reply"
        // error key.
        callback.getApp().getApiService().getAreas(areaId).enqueue(new retrofit2.Callback<AreaSalonResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AreaSalonResponse> call, Response<AreaSalonResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onAreaSalonsLoaded(response.body());
                    }
                } else {
                    try {
                        String json = response.errorBody().string();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AreaSalonResponse> call, Throwable t) {
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
