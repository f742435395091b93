/*
 * Requests a login OTP for a phone number through an asynchronous Retrofit call. Progress shows
 * around the request, and only the string from the response's getDetails() is passed to
 * DetailsCallback.onLoginOtpSent. Error bodies are read as JSON under the key "Exception", with
 * failure_message as the fallback.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.LoginResponse;

import retrofit2.Response;

import org.json.JSONObject;

public class DetailsApi {

    /**
     * The single result method receives only the getDetails() text, not the whole response.
     */
    public interface DetailsCallback extends BaseView {
        void onLoginOtpSent(String checksum);
    }

    /**
     * phoneNo is passed unprefixed, and only the getDetails() string reaches the callback.
     */
    public void sendLoginOtp(final DetailsCallback callback, String phoneNo) {
        callback.showProgress();
        callback.getApp().getApiService().sendLoginOtp(phoneNo).enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(retrofit2.Call<LoginResponse> call, Response<LoginResponse> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // There is no check on code() here. Any response passing the first check is
                    // delivered.
                    callback.onLoginOtpSent(response.body().getDetails());
                } else {
                    try {
                        // The error text here is read from the "Exception" key, not
                        // "error_description". A body without that key throws JSONException, and
                        // the generic message is shown.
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
