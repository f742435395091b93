/*
 * Issues two asynchronous Retrofit calls, a token refresh and a salon rating, and reports the
 * results through BookingCallback, which also supplies the API service, the progress display and
 * alerts. Both methods show progress before enqueueing and hide it first in every outcome. A 200
 * with a body goes to onTokenRefreshed or onSalonRated. Other failing responses show the server's
 * "error_description" text, or the failure_message resource when that text cannot be read.
 * onUnauthorized takes no request code, so a view cannot tell which call was rejected.
 */
package com.sylerex.api;

import okhttp3.ResponseBody;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.RatingRequest;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONObject;

public class BookingApi {

    /**
     * Unlike the account callback, these methods carry no requestCode. Each result method receives
     * only the server's data.
     */
    public interface BookingCallback extends BaseView {
        void onTokenRefreshed(RegisterResponse model);
        void onSalonRated(String status);

        void onUnauthorized();
    }

    /**
     * Success is reported through onTokenRefreshed when code() is 200.
     */
    public void refreshToken(final BookingCallback callback, String refreshToken) {
        callback.showProgress();
        // The refresh token goes out without a prefix. A 401 on this call shows error text and
        // does not reach onUnauthorized.
        callback.getApp().getApiService().refreshToken(refreshToken).enqueue(new retrofit2.Callback<RegisterResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterResponse> call, Response<RegisterResponse> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onTokenRefreshed(response.body());
                    }
                } else {
                    try {
                        // If the body is not JSON or lacks the "error_description" key, the
                        // exception is caught below and the generic failure_message is shown.
                        String json = response.errorBody().string();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("error_description"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RegisterResponse> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * All rating fields are wrapped in one RatingRequest built by chained setters. salonId is
     * sent separately, and auth gets the "Bearer " prefix.
     */
    public void rateSalon(final BookingCallback callback, String auth, String salonId, String ratingValue, String ratingComment, String userId, String userName) {
        callback.showProgress();
        // The response type is a raw ResponseBody, so the status text is read in onResponse and
        // not converted by Retrofit.
        callback.getApp().getApiService().rateSalon("Bearer " + auth, salonId, new RatingRequest().setRatingValue(ratingValue).setRatingComment(ratingComment).setUserId(userId).setUserName(userName)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            // The body text is handed to onSalonRated. If reading it throws,
                            // the failure alert shows instead.
                            callback.onSalonRated(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                        }
                    }
                } else {
                    try {
                        // This check runs before errorBody() is read, so a 401 raises no alert and
                        // leaves the error body unread.
                        if (response.code() == 401) {
                            callback.onUnauthorized();
                        } else {
                            // For other codes, for example 422 with {"error_description": "..."},
                            // that text is shown. A body that is not JSON falls to the catch.
                            String json = response.errorBody().string();
                            JSONObject jObj = new JSONObject(json);
                            callback.showAlert(jObj.getString("error_description"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
