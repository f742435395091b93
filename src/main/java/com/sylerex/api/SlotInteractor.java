/*
 * Fetches the bookable slots for a salon on a chosen date and hands them to a SlotView. Only a
 * successful response with code 200 and a non-null body reaches showSlots. A server error shows
 * the "reply" text of its JSON error body, and every other failure shows the generic failure
 * message.
 */
package com.sylerex.api;

import com.sylerex.R;
import com.sylerex.base.BaseView;
import com.sylerex.models.SlotModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlotInteractor {
    /**
     * The progress shown here is hidden at the start of both callbacks.
     */
    public void loadSlots(final SlotView slotView, String salonId, String selectedDate, int totalServiceTime) {
        // Progress is shown before enqueueing, so the view must handle showProgress and
        // hideProgress being called in that order.
        slotView.showProgress();
        Call<List<SlotModel>> call = slotView.getApp().getApiService().getSlots(salonId, selectedDate, totalServiceTime, salonId);
        call.enqueue(new Callback<List<SlotModel>>() {
            @Override
            public void onResponse(Call<List<SlotModel>> call, Response<List<SlotModel>> response) {
                slotView.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.code() == 200) {
                        slotView.showSlots(response.body());
                    }
                } else {
                    try {
                        // errorBody() may be missing or may not be JSON. Either case throws into
                        // the catch, which falls back to the generic message.
                        String body = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(body);
                        slotView.showAlert(jObjError.getString("reply"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        slotView.showAlert(slotView.getContext().getResources().getString(R.string.failure_message));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SlotModel>> call, Throwable t) {
                slotView.hideProgress();
                slotView.showAlert(slotView.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    /**
     * Implemented by the screen that lists slots. Its other callbacks come through BaseView.
     */
    public interface SlotView extends BaseView {
        void showSlots(List<SlotModel> slotList);
    }

}
