/*
 * Sends two asynchronous Retrofit requests: a token refresh, and feedback text wrapped in a
 * FeedbackRequest. Results are reported through CheckoutCallback, which also provides the API
 * service, progress and alerts. Each method shows progress before enqueueing and hides it as the
 * first step of both outcomes. A 200 with a body goes to onTokenRefreshed or onFeedbackSubmitted.
 * Other failures show the server's "error_description" or the failure_message resource.
 */
package com.sylerex.api;

import okhttp3.ResponseBody;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.FeedbackRequest;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Handles checkout calls. Only submitFeedback has a 401 branch leading to onUnauthorized.
 */
public class CheckoutApi {

    /**
     * Implemented by the checkout view. BaseView contributes the progress, alert, app and context
     * calls used below.
     */
    public interface CheckoutCallback extends BaseView {
        void onTokenRefreshed(RegisterResponse model);
        void onFeedbackSubmitted(String status);

        void onUnauthorized();
    }

    /**
     * Every failure shows "error_description" or the generic message.
     */
    public void refreshToken(final CheckoutCallback callback, String refreshToken) {
        // This show is matched by the hideProgress that opens both Retrofit callbacks.
        callback.showProgress();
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
                        // This branch also runs for a 2xx with a null body, where errorBody() is
                        // null. The exception goes to the catch, which shows the generic message.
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
     * feedback is set on a new FeedbackRequest, which becomes the request body. A 200 delivers the
     * raw response text to onFeedbackSubmitted.
     */
    public void submitFeedback(final CheckoutCallback callback, String auth, String feedback) {
        callback.showProgress();
        // auth gets the "Bearer " prefix here.
        callback.getApp().getApiService().submitFeedback("Bearer "+ auth, new FeedbackRequest().setFeedback(feedback)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            // If reading the body throws, onFeedbackSubmitted is skipped and the
                            // failure alert shows instead.
                            callback.onFeedbackSubmitted(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                        }
                    }
                } else {
                    try {
                        // A 401 is routed before errorBody() is read, so no alert is raised.
                        if (response.code() == 401) {
                            callback.onUnauthorized();
                        } else {
                            // Other failing codes, for example 500 with {"error_description":
                            // "..."}, show that text. A body that is not JSON falls to the catch.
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
