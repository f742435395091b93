/*
 * Performs three asynchronous user calls through Retrofit: a profile load with a bearer token, and
 * a login and a registration that use "Basic " auth plus the phone number. Each call shows
 * progress and hides it first in onResponse or onFailure. None of the three checks code(), so any
 * successful response with a body goes to onUserLoaded, onLoggedIn or onRegistered. Error
 * responses show the JSON "Exception" text, and read failures, parse failures and transport
 * failures show failure_message. There is no 401 path, so an expired token ends in an alert.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.UserData;
import com.sylerex.request.RegisterRequest;

import retrofit2.Response;

import org.json.JSONObject;

public class UserApi {

    /**
     * Login and registration both deliver a RegisterResponse but through separate methods, so the
     * view knows which call finished.
     */
    public interface UserCallback extends BaseView {
        void onUserLoaded(UserData model);
        void onLoggedIn(RegisterResponse model);
        void onRegistered(RegisterResponse model);
    }

    /**
     * The access token is sent after "Bearer ".
     */
    public void loadUser(final UserCallback callback, String accessToken) {
        callback.showProgress();
        callback.getApp().getApiService().getProfile("Bearer " + accessToken).enqueue(new retrofit2.Callback<UserData>() {
            @Override
            public void onResponse(retrofit2.Call<UserData> call, Response<UserData> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // There is no check on code(). Any response passing the first check reaches
                    // onUserLoaded.
                    callback.onUserLoaded(response.body());
                } else {
                    try {
                        // Error text comes from the "Exception" key. A 2xx with a null body also
                        // lands here, and errorBody() is null then, so the catch shows the generic
                        // message.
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
            public void onFailure(retrofit2.Call<UserData> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * Login and register use the "Basic " scheme, so auth must be the bare value without it.
     * phoneNo is sent unchanged.
     */
    public void login(final UserCallback callback, String auth, String phoneNo) {
        callback.showProgress();
        callback.getApp().getApiService().loginUser("Basic " + auth, phoneNo).enqueue(new retrofit2.Callback<RegisterResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterResponse> call, Response<RegisterResponse> response) {
                callback.hideProgress();
                // Any 2xx with a body, for example 201, is reported as logged in.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onLoggedIn(response.body());
                } else {
                    try {
                        // Same error handling as loadUser: the "Exception" key first, then
                        // failure_message.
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
            public void onFailure(retrofit2.Call<RegisterResponse> call, Throwable t) {
                // Transport failures hide progress and show the generic message.
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * request goes through as is, alongside the same "Basic " auth and phoneNo pair that login
     * uses.
     */
    public void register(final UserCallback callback, String auth, String phoneNo, RegisterRequest request) {
        callback.showProgress();
        callback.getApp().getApiService().registerUser("Basic " + auth, phoneNo, request).enqueue(new retrofit2.Callback<RegisterResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterResponse> call, Response<RegisterResponse> response) {
                callback.hideProgress();
                // As with login, any 2xx with a body reaches onRegistered.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onRegistered(response.body());
                } else {
                    try {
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
            public void onFailure(retrofit2.Call<RegisterResponse> call, Throwable t) {
                // Transport failures hide progress and show the generic message.
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
