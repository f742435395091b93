/*
 * Asks the server to send a registration OTP for a phone number through an asynchronous Retrofit
 * call. It reports the response's getDetails() string to SessionCallback.onRegisterOtpSent.
 * Progress wraps the call, and error responses show the JSON "Exception" text or failure_message.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.LoginResponse;

import retrofit2.Response;

import org.json.JSONObject;

public class SessionApi {

    public interface SessionCallback extends BaseView {
        void onRegisterOtpSent(String checksum);
    }

    /**
     * phoneNo is passed unprefixed. Only the getDetails() string is delivered, and only when code()
     * is 200.
     */
    public void sendRegisterOtp(final SessionCallback callback, String phoneNo) {
        callback.showProgress();
        callback.getApp().getApiService().sendRegisterOtp(phoneNo).enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(retrofit2.Call<LoginResponse> call, Response<LoginResponse> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onRegisterOtpSent(response.body().getDetails());
                    }
                } else {
                    try {
                        // Error text is read under the "Exception" key. A missing key or a body
                        // that is not JSON throws, and the catch shows the generic message.
                        String json = response.errorBody().string();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("Exception"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
                // Transport failures hide progress and show only the generic message.
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
