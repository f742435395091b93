package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.LoginResponse;

import d.l;

import org.json.JSONObject;

public class SessionApi {

    public interface SessionCallback extends BaseView {
        void onSessionDetails(String status);
    }

    /**
     * sessionId is passed unprefixed. Only the getDetails() string is delivered, and only when a()
     * is 200.
     */
    public void getSessionDetails(final SessionCallback callback, String sessionId) {
        callback.showProgress();
        callback.getApp().getApiService().fetchSessionDetails(sessionId).a(new d.d_2<LoginResponse>() {
            @Override
            public void a(d.b_2<LoginResponse> call, l<LoginResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onSessionDetails(response.c().getDetails());
                    }
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        // This service's error text uses the "Exception" key. A missing key or
                        // unparsable text falls back to the generic message.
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
