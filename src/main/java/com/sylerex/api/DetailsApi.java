package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.LoginResponse;

import d.l;

import org.json.JSONObject;

public class DetailsApi {

    public interface DetailsCallback extends BaseView {
        void onDetails(String model);
    }

    /**
     * sessionId is passed unprefixed, and only the getDetails() string reaches the callback.
     */
    public void loadDetails(final DetailsCallback callback, String sessionId) {
        callback.showProgress();
        callback.getApp().getApiService().fetchDetails(sessionId).a(new d.d_2<LoginResponse>() {
            @Override
            public void a(d.b_2<LoginResponse> call, l<LoginResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    // There is no check on a() here. Any response passing the first check is
                    // delivered.
                    callback.onDetails(response.c().getDetails());
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        // This service's error text is read from the "Exception" key.
                        callback.showAlert(jObj.getString("Exception"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void a(d.b_2<LoginResponse> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
