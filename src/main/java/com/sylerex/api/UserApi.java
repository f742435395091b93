package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.UserData;
import com.sylerex.request.RegisterRequest;

import d.l;

import org.json.JSONObject;

public class UserApi {

    public interface UserCallback extends BaseView {
        void onUserLoaded(UserData model);
        void onLoggedIn(RegisterResponse model);
        void onRegistered(RegisterResponse model);
    }

    /**
     * The value passed as userId is sent after "Bearer " as the token itself.
     */
    public void loadUser(final UserCallback callback, String userId) {
        callback.showProgress();
        callback.getApp().getApiService().getUserData("Bearer " + userId).a(new d.d_2<UserData>() {
            @Override
            public void a(d.b_2<UserData> call, l<UserData> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    // There is no check on a(). Any response passing the first check reaches
                    // onUserLoaded.
                    callback.onUserLoaded(response.c());
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("Exception"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void a(d.b_2<UserData> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * Login and register use the "Basic " scheme, so auth must be the bare value without it.
     * refreshToken is sent unchanged.
     */
    public void login(final UserCallback callback, String auth, String refreshToken) {
        callback.showProgress();
        callback.getApp().getApiService().login("Basic " + auth, refreshToken).a(new d.d_2<RegisterResponse>() {
            @Override
            public void a(d.b_2<RegisterResponse> call, l<RegisterResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    callback.onLoggedIn(response.c());
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        // Errors here are read from the "Exception" key. A missing key or
                        // unparsable text shows the generic message.
                        callback.showAlert(jObj.getString("Exception"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void a(d.b_2<RegisterResponse> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * request goes through as is, alongside the same "Basic " auth and refreshToken pair that
     * login uses.
     */
    public void register(final UserCallback callback, String auth, String refreshToken, RegisterRequest request) {
        callback.showProgress();
        callback.getApp().getApiService().register("Basic " + auth, refreshToken, request).a(new d.d_2<RegisterResponse>() {
            @Override
            public void a(d.b_2<RegisterResponse> call, l<RegisterResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    callback.onRegistered(response.c());
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("Exception"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void a(d.b_2<RegisterResponse> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
