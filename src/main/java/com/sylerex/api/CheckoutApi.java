package com.sylerex.api;

import a.ac;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.FeedbackRequest;

import d.l;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Handles checkout calls. Only submitPayment has a 401 branch leading to onUnauthorized.
 */
public class CheckoutApi {

    public interface CheckoutCallback extends BaseView {
        void onOrderConfirmed(RegisterResponse model);
        void onPaymentReceipt(String status);

        void onUnauthorized();
    }

    /**
     * orderId is passed to refreshToken unchanged. Every failure shows "error_description" or the
     * generic message.
     */
    public void confirmOrder(final CheckoutCallback callback, String orderId) {
        callback.showProgress();
        callback.getApp().getApiService().refreshToken(orderId).a(new d.d_2<RegisterResponse>() {
            @Override
            public void a(d.b_2<RegisterResponse> call, l<RegisterResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onOrderConfirmed(response.c());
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

    public void submitPayment(final CheckoutCallback callback, String auth, String orderId) {
        callback.showProgress();
        // orderId travels as the feedback field of a new FeedbackRequest, and auth gets the
        // "Bearer " prefix here.
        callback.getApp().getApiService().sendFeedback("Bearer "+ auth, new FeedbackRequest().setFeedback(orderId)).a(new d.d_2<ac>() {
            @Override
            public void a(d.b_2<ac> call, l<ac> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        try {
                            // If reading the body throws, onPaymentReceipt is skipped and no alert
                            // is shown.
                            callback.onPaymentReceipt(response.c().g());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // A 401 goes to onUnauthorized before the error text is parsed, so it
                        // raises no alert.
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
