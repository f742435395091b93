/*
 * Lists the services held by SelectedServices in a swipe-to-remove cart, keeps a running price and
 * duration, and turns the cart into a BookingRequest sent through CartApi. A slot comes back from
 * SelectSlotFragment into onSlotSelected, and onCheckout then sends the booking. It runs
 * saveCodBooking when pay-at-salon is ticked, otherwise saveBooking. CartApi answers through the
 * callbacks here: a paid booking opens WebViewActivity, a pay-at-salon booking returns to
 * HomeActivity, and an unauthorized reply refreshes the token and repeats the checkout.
 * totalAmount and totalMinutes only ever grow inside updateTotals, so every recount must zero them
 * first.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.api.CartApi;
import com.sylerex.base.BaseActivity;
import com.sylerex.request.BookingRequest;
import com.sylerex.databinding.ActivityCartBinding;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.SalonModel;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.SlotModel;
import com.sylerex.models.UserData;
import com.sylerex.servicecart.SelectedServices;
import com.sylerex.ui.fragments.dialogs.SelectSlotFragment;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.SessionPrefs;
import com.sylerex.utils.SwipeCallback;
import com.sylerex.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CartActivity extends BaseActivity implements CartApi.CartCallback,
        SelectSlotFragment.OnSlotSelectedListener, SwipeCallback.OnSwipeListener {
    private ActivityCartBinding binding;
    private ItemAdapter<SalonServiceModel> cartAdapter;
    CartApi checkoutPresenter;
    private List<SalonServiceModel> cartItems;
    private String selectedTime = "";
    String bookingDate;
    String slotTime;
    String salonId;
    /**
     * Rupee total and minute total of the current cart. updateTotals adds to these, and
     * buildBookingRequest reads them for the amount and end time, so they must be current before
     * checkout.
     */
    int totalAmount = 0;
    int totalMinutes = 0;

    /**
     * Adds each service's price and duration onto the existing totals and writes both to the
     * screen. It does not reset them, so callers zero the fields before a full recount.
     */
    private void updateTotals(List<SalonServiceModel> services) {
        for (SalonServiceModel salonService : services) {
            // The amount must parse as a whole number; a null or non-numeric amount throws here.
            totalAmount += Integer.parseInt(salonService.getAmount());
            if (salonService.getTimetakenInMinutes() != null &&
                    !salonService.getTimetakenInMinutes().isEmpty()) {
                // A null or empty duration counts as zero minutes, so that service adds only its
                // price.
                totalMinutes += Integer.parseInt(salonService.getTimetakenInMinutes());
            }
        }

        // Duration shown in minutes below an hour, otherwise in hours and minutes
        String convertTime = totalMinutes < 60 ? totalMinutes + " Mins" :
                totalMinutes == 60 ? "1 Hr "
                        : totalMinutes / 60 + " Hr " + totalMinutes % 60 + " Mins";

        binding.totalCost.setText(getResources().getString(R.string.rupee)
                + String.valueOf(totalAmount));
        binding.totalTime.setText(String.valueOf(convertTime));
    }

    private void setupCartList() {
        binding.cartList.setLayoutManager(new LinearLayoutManager(this));

        // onItemSwiped later reads cartItems by adapter position, so this field and the adapter
        // must stay in step.
        cartItems = SelectedServices.getInstance().getServices();
        cartAdapter = new ItemAdapter<>(cartItems, R.layout.item_cart);
        binding.cartList.setAdapter(cartAdapter);

        updateTotals(cartItems);
    }

    private void attachSwipeToRemove() {
        // Only ItemTouchHelper.LEFT is passed, and this activity is the listener, so a left swipe
        // arrives in onItemSwiped.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(
                new SwipeCallback(0, ItemTouchHelper.LEFT, this));

        mItemTouchHelper.attachToRecyclerView(binding.cartList);
    }

    /**
     * Sends only ids for the salon, services and user, and takes the services from the adapter's
     * current items. Expects a slot to be chosen, because bookingDate and slotTime are otherwise
     * null. If onCreate found no "salonId" extra, the salon id is also null.
     */
    private BookingRequest buildBookingRequest() {
        SalonModel salonModel = new SalonModel();
        salonModel.withId(salonId);

        List<SalonServiceModel> salonServiceModels = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getItemCount(); i++) {
            SalonServiceModel salonServiceModel = new SalonServiceModel();
            salonServiceModel.withId(cartAdapter.getItem(i).getId());
            salonServiceModels.add(salonServiceModel);
        }
        UserData userData = new UserData();
        userData.withId(SessionPrefs.getUserId(this));

        BookingRequest bookingRequest = new BookingRequest();
        // Pay-at-salon gives status "PLACED" and payment status "COD". Otherwise the status is
        // "CREATED" and the payment status is null. The end time is slotTime moved on by
        // totalMinutes.
        bookingRequest.setSalon(salonModel)
                .setServices(salonServiceModels)
                .setTotalAmount(totalAmount + "")
                .setStatus(binding.checkBoxPayAtSalon.isChecked() ? "PLACED" : "CREATED")
                .setUser(userData)
                .setBookingDate(bookingDate)
                .setDiscountId("XXX")
                .setStartTime(slotTime)
                .setEndTime(TimeFormatter.getEndTime(slotTime, totalMinutes))
                .setPaymentStatus(binding.checkBoxPayAtSalon.isChecked() ? "COD" : null);

        return bookingRequest;
    }


    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        final int itemPosition;
        final SalonServiceModel item;

        // Only ItemAdapter's own view holders are handled; other swipes do nothing.
        if (viewHolder instanceof ItemAdapter.ItemViewHolder) {
            // Item and index are taken before removal so UNDO can put the same object back at the
            // same place.
            item = cartItems.get(viewHolder.getAdapterPosition());
            itemPosition = viewHolder.getAdapterPosition();

            // Zeroed here because updateTotals adds onto these fields and must recount what is
            // left after removal.
            totalMinutes = 0;
            totalAmount = 0;

            cartAdapter.removeItem(viewHolder.getAdapterPosition());
            Snackbar snackbar = Snackbar.make(binding.root, "Item removed from cart!",
                    Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartAdapter.addItem(item, itemPosition);
                    // Zeroed again because the recount after removal already holds values, and
                    // adding the restored list onto them would double-count.
                    totalMinutes = 0;
                    totalAmount = 0;
                    updateTotals(cartAdapter.getItems());
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();

            updateTotals(cartAdapter.getItems());

        }
    }

    @Override
    public void onTokenRefreshed(RegisterResponse response) {
        SessionPrefs.setAccessToken(this, response.getAccessToken());
        SessionPrefs.setRefreshToken(this, response.getRefreshToken());

        // Repeats the same branch as onCheckout with the fresh token. The cart, slot and terms
        // checks are not run again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (binding.checkBoxPayAtSalon.isChecked()) {
                checkoutPresenter.saveCodBooking(this, SessionPrefs.getAccessToken(this)
                        , buildBookingRequest());
            } else {
                checkoutPresenter.saveBooking(this, SessionPrefs.getAccessToken(this)
                        , buildBookingRequest());
            }
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * selectedTime only gates checkout. slotTime becomes the booking start and date the booking
     * date.
     */
    @Override
    public void onSlotSelected(String date, SlotModel slot) {
        selectedTime = slot.getTime();
        this.bookingDate = date;
        slotTime = slot.getTime();

        String formattedTime = "Selected Slot: " + date + " (" + slot.getFormattedTime() + ")";
        binding.slotInfo.setText(formattedTime);
    }

    @Override
    public void onBookingSaved(LinkedHashMap<String, List<String>> payload) {
        // Logs only the payload's entry count.
        Log.e("size", payload.size() + "");

        Gson gson = new Gson();
        // The payload map goes to WebViewActivity as one JSON string under the "list" extra.
        String map = gson.toJson(payload);

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("list", map);
        startActivity(intent);
    }

    @Override
    public void onCodBookingSaved(String data) {
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("pay", true);
        // finishAffinity closes this screen and the ones below it in the task before HomeActivity
        // starts. The "pay" extra makes HomeActivity open on its Booking tab.
        ActivityCompat.finishAffinity(CartActivity.this);
        startActivity(i);
        finish();
    }

    @Override
    public void onUnauthorized() {
        // The new tokens arrive in onTokenRefreshed, which repeats the checkout.
        checkoutPresenter.refreshToken(this, SessionPrefs.getRefreshToken(this));
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Checks run in order, and only the first failure shows a toast: empty cart, no slot, terms
     * unticked. A user who is not logged in is sent to LoginActivity without any booking, so
     * checkout must be tapped again after login.
     */
    public void onCheckout(View view) {
        if (cartAdapter.getItems() == null || cartAdapter.getItems().size() == 0) {
            showToast(getString(R.string.cart_is_empty));
        } else if (selectedTime.isEmpty()) {
            showToast(getString(R.string.please_select_slot));
        } else if (!binding.checkBoxTnc.isChecked()) {
            showToast(getString(R.string.please_select_tnc));
        } else {
            if (!SessionPrefs.isLoggedIn(this)) {
                startActivity(new Intent(CartActivity.this, LoginActivity.class));
            } else {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (binding.checkBoxPayAtSalon.isChecked()) {
                        checkoutPresenter.saveCodBooking(this, SessionPrefs.getAccessToken(this)
                                , buildBookingRequest());
                    } else {
                        checkoutPresenter.saveBooking(this, SessionPrefs.getAccessToken(this),
                                buildBookingRequest());
                    }
                } else {
                    NetworkUtils.showNoNetworkMessage(this);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);

        attachSwipeToRemove();
        setupCartList();

        checkoutPresenter = new CartApi();

        // salonId stays null when the extra is absent, and that null is what buildBookingRequest
        // sends.
        if (getIntent() != null && getIntent().hasExtra("salonId")) {
            salonId = getIntent().getStringExtra("salonId");
        }
    }

    public void onTermsClick(View view) {
        showDialog(getString(R.string.app_name), "web");

    }

    /**
     * The chosen slot comes back through onSlotSelected, which fills selectedTime, bookingDate and
     * slotTime.
     */
    public void selectSlot(View view) {

        SelectSlotFragment slotDialog = new SelectSlotFragment();
        slotDialog.setOnSlotSelectedListener(this);
        slotDialog.show(getSupportFragmentManager(), "options");
    }

}
