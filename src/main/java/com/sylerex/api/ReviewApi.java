package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.ReviewModel;

import d.l;

import java.util.List;

import org.json.JSONObject;

public class ReviewApi {

    public interface ReviewCallback extends BaseView {
        void onReviewsLoaded(List<ReviewModel> list);
    }

    /**
     * salonId is passed unprefixed with no auth. The list is delivered only when a() is 200.
     */
    public void loadReviews(final ReviewCallback callback, String salonId) {
        callback.showProgress();
        callback.getApp().getApiService().getReviews(salonId).a(new d.d_2<List<ReviewModel>>() {
            @Override
            public void a(d.b_2<List<ReviewModel>> call, l<List<ReviewModel>> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onReviewsLoaded(response.c());
                    }
                } else {
                    try {
                        String json = response.d().g();
                        JSONObject jObj = new JSONObject(json);
                        // Errors here are read from the "reply" key, the same as in FilterApi. A
                        // missing key shows the generic message.
                        callback.showAlert(jObj.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void a(d.b_2<List<ReviewModel>> call, Throwable t) {
                callback.hideProgress();
                callback.showAlert(callback.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }
}
