/*
 * Wraps three account requests, a token refresh, a booking history load and a booking save, in
 * asynchronous Retrofit calls and reports each outcome through an AccountCallback. The callback
 * also supplies the API service, the progress indicator, alerts and the context used for string
 * resources. Every method shows progress before it enqueues the call, and both onResponse and
 * onFailure hide it before reporting anything. A successful 200 body goes to the method's own
 * result callback. For an error response, the error body is read as JSON and its
 * "error_description" text is shown, and failed parsing or a transport failure falls back to the
 * failure_message resource.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.BookingModel;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.BookingRequest;

import retrofit2.Response;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class AccountApi {

    /**
     * Implemented by the calling view. Besides the methods listed here, it inherits from BaseView
     * the showProgress, hideProgress, showAlert, getApp and getContext calls used on every path
     * below.
     */
    public interface AccountCallback extends BaseView {
        void onTokenRefreshed(RegisterResponse model, int requestCode);
        void onBookingsLoaded(List<BookingModel> list);
        void onBookingSaved(LinkedHashMap<String, List<String>> map);

        /**
         * Called with HTTP 401 from loadBookings or saveBooking, and it gets the requestCode the
         * caller passed in. refreshToken does not call it, so a 401 there ends in an alert.
         */
        void onUnauthorized(int requestCode);
    }

    /**
     * requestCode is handed back untouched in onTokenRefreshed so the caller can tell its requests
     * apart.
     */
    public void refreshToken(final AccountCallback callback, String refreshToken, final int requestCode) {
        // This show is paired with the hideProgress that opens whichever of onResponse or
        // onFailure Retrofit invokes.
        callback.showProgress();
        // The refresh token is sent as given, with no scheme prefix.
        callback.getApp().getApiService().refreshToken(refreshToken).enqueue(new retrofit2.Callback<RegisterResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterResponse> call, Response<RegisterResponse> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // If the first check passes but code() is any other value, nothing is reported.
                    // Progress is already hidden at that point.
                    if (response.code() == 200) {
                        callback.onTokenRefreshed(response.body(), requestCode);
                    }
                } else {
                    try {
                        // This branch also runs for a 2xx with a null body. errorBody() is null
                        // then, and the exception that follows lands in the catch. For a 400 whose
                        // body is {"error_description": "..."} the alert shows that text.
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

    public void loadBookings(final AccountCallback callback, String auth, String user, final int requestCode) {
        callback.showProgress();
        // auth must be the bare token, because "Bearer " is prepended here.
        callback.getApp().getApiService().getBookingHistory("Bearer " + auth).enqueue(new retrofit2.Callback<List<BookingModel>>() {
            @Override
            public void onResponse(retrofit2.Call<List<BookingModel>> call, Response<List<BookingModel>> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onBookingsLoaded(response.body());
                    }
                } else {
                    try {
                        // 401 is checked before the error text is read, so it goes to
                        // onUnauthorized with the caller's requestCode and raises no alert.
                        if (response.code() == 401) {
                            callback.onUnauthorized(requestCode);
                        } else {
                            // Any failing code other than 401, for example 404 or 500, takes this
                            // path to the server's error text.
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
            public void onFailure(retrofit2.Call<List<BookingModel>> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * Passes the returned map to onBookingSaved. requestCode is used only in the 401 case.
     */
    public void saveBooking(final AccountCallback callback, String auth, BookingRequest request, final int requestCode) {
        callback.showProgress();
        // The request object becomes the request body. A 200 delivers the parsed map of string
        // lists, with the map's key order kept.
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
                        if (response.code() == 401) {
                            callback.onUnauthorized(requestCode);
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
            public void onFailure(retrofit2.Call<LinkedHashMap<String, List<String>>> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
