/*
 * Runs salon search and salon detail requests asynchronously through the app's API service and
 * reports the outcome to a SalonView. Each method shows progress, enqueues a Retrofit call, and in
 * every callback hides progress before it delivers data or an alert. Error bodies are parsed as
 * JSON and their "reply" string is shown. Any problem reading them falls back to the
 * failure_message string resource.
 */
package com.sylerex.api;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.SalonDetailModel;
import com.sylerex.models.SalonModel;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalonInteractor {

    /**
     * Returns at once; results reach salonView only through showSalons or showAlert, called later
     * from the enqueued callback.
     */
    public void searchSalons(final SalonView salonView, String area, String categories, String gender, String amenities) {
        salonView.showProgress();
        Call<List<SalonModel>> call = salonView.getApp().getApiService().searchSalons(area, categories, gender, amenities);
        call.enqueue(new Callback<List<SalonModel>>() {
            @Override
            public void onResponse(Call<List<SalonModel>> call, Response<List<SalonModel>> response) {
                salonView.hideProgress();
                // A successful response whose code is not 200 passes neither test. For example, a
                // 201 with a body hides progress and then shows nothing.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        salonView.showSalons(response.body());
                    }
                } else {
                    try {
                        // A missing error body, text that is not JSON, or a JSON object without
                        // "reply" all throw into the catch below, which shows the generic failure
                        // message.
                        String body = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(body);
                        salonView.showAlert(jObjError.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        salonView.showAlert(salonView.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            // Reached when no usable response exists, such as a network error, so only the generic
            // message can be shown.
            @Override
            public void onFailure(Call<List<SalonModel>> call, Throwable t) {
                salonView.hideProgress();
                salonView.showAlert(salonView.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    public void loadSalonDetail(final SalonView salonView, String salonID) {
        salonView.showProgress();
        Call<ResponseBody> call = salonView.getApp().getApiService().getSalon(salonID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                salonView.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            // The body is parsed into a JSONObject first, so a body that is not a
                            // JSON object throws JSONException before Gson runs. The object is
                            // then serialized back to text and mapped onto SalonDetailModel.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            SalonDetailModel salonDetailModel = new Gson().fromJson(jsonObject.toString(),SalonDetailModel.class);
                            salonView.showSalonDetail(salonDetailModel);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        String body = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(body);
                        salonView.showAlert(jObjError.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        salonView.showAlert(salonView.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                salonView.hideProgress();
                salonView.showAlert(salonView.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * The view also needs showProgress, hideProgress, showAlert, getApp and getContext, which it
     * inherits through BaseView.
     */
    public interface SalonView extends BaseView {
        void showSalons(List<SalonModel> salonList);

        void showSalonDetail(SalonDetailModel salonDetailModel);
    }

}
