/*
 * Runs three asynchronous cart calls through Retrofit: a booking save that returns a map of string
 * lists, a saveCodBooking that returns raw text, and a token refresh. Results go to CartCallback,
 * which also provides the API service, progress and alerts. Each method shows progress and hides
 * it first in onResponse or onFailure. A 200 with a body is delivered to the matching result
 * method. Error responses show the server's "error_description" or, failing that, failure_message,
 * and both booking calls send 401 to onUnauthorized with no alert.
 */
package com.sylerex.api;

import okhttp3.ResponseBody;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.BookingRequest;

import retrofit2.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CartApi {

    /**
     * onUnauthorized takes no arguments. Both booking calls use it, and refreshToken does not.
     */
    public interface CartCallback extends BaseView {
        void onBookingSaved(LinkedHashMap<String, List<String>> map);
        void onTokenRefreshed(RegisterResponse model);
        void onCodBookingSaved(String status);
        void onUnauthorized();
    }

    /**
     * Sends request through saveBooking with "Bearer " prepended to auth, and delivers the map to
     * onBookingSaved only when code() is 200.
     */
    public void saveBooking(final CartCallback callback, String auth, BookingRequest request) {
        // This show is paired with the hideProgress that opens both Retrofit outcomes below.
        callback.showProgress();
        callback.getApp().getApiService().saveBooking("Bearer " + auth, request).enqueue(new retrofit2.Callback<LinkedHashMap<String, List<String>>>() {
            @Override
            public void onResponse(retrofit2.Call<LinkedHashMap<String, List<String>>> call, Response<LinkedHashMap<String, List<String>>> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onBookingSaved(response.body());
                    }
                } else {
                    try {
                        // Checked before errorBody() is read, so a 401 raises no alert.
                        if (response.code() == 401) {
                            callback.onUnauthorized();
                        } else {
                            // Any other failing code shows the server's text. For example, a 400
                            // carrying {"error_description": "..."} shows that string.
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
            public void onFailure(retrofit2.Call<LinkedHashMap<String, List<String>>> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * There is no 401 branch, so every failure shows "error_description" or the generic message.
     */
    public void refreshToken(final CartCallback callback, String refreshToken) {
        callback.showProgress();
        // The refresh token is passed through with no "Bearer " prefix.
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
                        // This branch also runs for a 2xx with a null body. errorBody() is null
                        // then, so the catch shows the generic message.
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

    public void saveCodBooking(final CartCallback callback, String auth, BookingRequest request) {
        callback.showProgress();
        // The response is a raw ResponseBody, so its text is read once in onResponse with
        // string(), which consumes the body.
        callback.getApp().getApiService().saveCodBooking("Bearer " + auth, request).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        // If reading the body throws, onCodBookingSaved is not called and the
                        // failure alert shows instead.
                        try {
                            callback.onCodBookingSaved(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                        }
                    }
                } else {
                    try {
                        // A 401 goes to onUnauthorized before any body is read, and no alert is
                        // shown.
                        if (response.code() == 401) {
                            callback.onUnauthorized();
                        } else {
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
