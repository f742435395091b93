/*
 * Fetches the ratings list for one salon through an asynchronous Retrofit call and passes it to
 * ReviewCallback.onReviewsLoaded. Progress is shown before the call and hidden first in both
 * outcomes. Failed responses show the JSON "reply" text, or failure_message when that cannot be
 * read.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.ReviewModel;

import retrofit2.Response;

import java.util.List;

import org.json.JSONObject;

public class ReviewApi {

    public interface ReviewCallback extends BaseView {
        void onReviewsLoaded(List<ReviewModel> list);
    }

    /**
     * salonId is passed unprefixed with no auth. The list is delivered only when code() is 200.
     */
    public void loadReviews(final ReviewCallback callback, String salonId) {
        callback.showProgress();
        callback.getApp().getApiService().getSalonRatings(salonId).enqueue(new retrofit2.Callback<List<ReviewModel>>() {
            @Override
            public void onResponse(retrofit2.Call<List<ReviewModel>> call, Response<List<ReviewModel>> response) {
                callback.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        callback.onReviewsLoaded(response.body());
                    }
                } else {
                    try {
                        // A 2xx with a null body also reaches this branch. errorBody() is null
                        // then, so the catch shows the generic message.
                        String json = response.errorBody().string();
                        JSONObject jObj = new JSONObject(json);
                        callback.showAlert(jObj.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<ReviewModel>> call, Throwable t) {
                // Transport failures, such as no connection, hide progress and show the generic
                // message.
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
