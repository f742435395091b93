package com.sylerex.api;

import a.ac;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.RegisterResponse;
import com.sylerex.request.RatingRequest;

import d.l;

import java.io.IOException;

import org.json.JSONObject;

public class BookingApi {

    public interface BookingCallback extends BaseView {
        void onCancelled(RegisterResponse model);
        void onBookingCreated(String status);

        void onUnauthorized();
    }

    /**
     * bookingId goes to refreshToken unchanged, and success is reported through onCancelled when
     * a() is 200.
     */
    public void cancelBooking(final BookingCallback callback, String bookingId) {
        callback.showProgress();
        callback.getApp().getApiService().refreshToken(bookingId).a(new d.d_2<RegisterResponse>() {
            @Override
            public void a(d.b_2<RegisterResponse> call, l<RegisterResponse> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        callback.onCancelled(response.c());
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

    /**
     * All rating fields are wrapped in one RatingRequest built by chained setters. bookingId is
     * sent separately, and auth gets the "Bearer " prefix.
     */
    public void createBooking(final BookingCallback callback, String auth, String bookingId, String ratingValue, String ratingComment, String userId, String userName) {
        callback.showProgress();
        callback.getApp().getApiService().rateBooking("Bearer " + auth, bookingId, new RatingRequest().setRatingValue(ratingValue).setRatingComment(ratingComment).setUserId(userId).setUserName(userName)).a(new d.d_2<ac>() {
            @Override
            public void a(d.b_2<ac> call, l<ac> response) {
                callback.hideProgress();
                if (response.b() && response.c() != null) {
                    if (response.a() == 200) {
                        try {
                            // The body text is handed to onBookingCreated. If reading it throws,
                            // nothing is reported and no alert is shown.
                            callback.onBookingCreated(response.c().g());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // A 401 goes to onUnauthorized before the error text is parsed, so no
                        // alert is shown for it.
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
