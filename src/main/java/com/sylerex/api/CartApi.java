package com.sylerex.api;

import a.ac;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.BookingRequest;

import d.l;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles cart calls. Unlike AccountApi, a 401 here goes to onUnauthorized instead of a
 * caller-supplied resource id.
 */
public class CartApi {

    public interface CartCallback extends BaseView {
        void onCartLoaded(LinkedHashMap<String, List<String>> map);
        void onAdded(RegisterResponse message);
        void onReceipt(String status);
        void onUnauthorized();
    }

    /**
     * Sends request through checkBooking with "Bearer " prepended to auth, and delivers the map to
     * onCartLoaded only when a() is 200.
     */
    public void loadCart(final CartCallback callback, String auth, BookingRequest request) {
        callback.showProgress();
        callback.getApp().getApiService().checkBooking("Bearer " + auth, request).a(new d.d_2<LinkedHashMap<String, List<String>>>() {
            @Override
            public void a(d.b_2<LinkedHashMap<String, List<String>>> call, l<LinkedHashMap<String, List<String>>> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onCartLoaded(response.c());
                    }
                } else {
                    try {
                        // A 401 is routed before any attempt to parse the error text, so no alert
                        // is shown for it.
                        if (response.a() == 401) {
                            callback.onUnauthorized();
                        } else {
                            String json = response.d().g();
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
            public void a(d.b_2<LinkedHashMap<String, List<String>>> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * userId goes to refreshToken as is. There is no 401 branch, so every failure shows
     * "error_description" or the generic message.
     */
    public void addToCart(final CartCallback callback, String userId) {
        callback.showProgress();
        callback.getApp().getApiService().refreshToken(userId).a(new d.d_2<RegisterResponse>() {
            @Override
            public void a(d.b_2<RegisterResponse> call, l<RegisterResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onAdded(response.c());
                    }
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("error_description"));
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

    public void getReceipt(final CartCallback callback, String auth, BookingRequest request) {
        callback.showProgress();
        // The body is not mapped to a model; its text is read and passed on as a plain string.
        callback.getApp().getApiService().submitBooking("Bearer " + auth, request).a(new d.d_2<ac>() {
            @Override
            public void a(d.b_2<ac> call, l<ac> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        // If reading the body throws, only the stack trace is printed. onReceipt
                        // is not called, no alert appears, and progress is already hidden.
                        try {
                            callback.onReceipt(response.c().g());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (response.a() == 401) {
                            callback.onUnauthorized();
                        } else {
                            String json = response.d().g();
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
            public void a(d.b_2<ac> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
