/*
 * Shows the signed-in user's bookings in a list and turns a tapped booking into a payment request,
 * whose answer opens a web view. onCreateView only inflates the views. The list, adapter and
 * AccountApi are built in onActivityCreated, so every network path here needs that step to have
 * run. Loading starts from onResume only while the user-visible hint is set. AccountApi answers
 * through the callback methods in this class, and the access and refresh tokens are kept in
 * SessionPrefs, where onTokenRefreshed replaces them before it repeats a call.
 */
package com.sylerex.ui.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.api.AccountApi;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.FragmentBookingBinding;
import com.sylerex.models.BookingModel;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.SalonModel;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.UserData;
import com.sylerex.request.BookingRequest;
import com.sylerex.ui.WebViewActivity;
import com.sylerex.ui.fragments.dialogs.RatingDialogFragment;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.SessionPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the user's bookings and starts payment for one. A 401 goes through onUnauthorized, then
 * refreshToken, then onTokenRefreshed, which repeats the call named by flag: 0 for payment, 1 for
 * loading bookings.
 */
public class BookingFragment extends BaseFragment
        implements ItemAdapter.OnItemClickListener,
                 AccountApi.AccountCallback
{
    private FragmentBookingBinding binding;
    List<BookingModel> bookings;
    ItemAdapter<BookingModel> adapter;
    /**
     * Created in onActivityCreated, and every network call in this class goes through it, so none
     * of them can run before that method.
     */
    AccountApi paymentPresenter;
    BookingModel selectedBooking;

    /**
     * Copies a booking into a BookingRequest that carries only ids for the salon, its services and
     * the user, plus the booking's amount, date, times and statuses. For example, a booking with
     * three services yields three SalonServiceModel entries in the same order, each holding only
     * its id.
     */
    private BookingRequest createPaymentRequest(BookingModel bookingModel) {

        SalonModel salonModel = new SalonModel();
        salonModel.withId(bookingModel.getSalonDto().getId());

        List<SalonServiceModel> serviceModels = new ArrayList<>();
        for (int i = 0; i < bookingModel.getServices().size(); i++) {
            SalonServiceModel salonServiceModel = new SalonServiceModel();
            salonServiceModel.withId(bookingModel.getServices().get(i).getId());
            serviceModels.add(salonServiceModel);
        }

        UserData userData = new UserData();
        // The user id is taken from the stored session, not from the booking itself.
        userData.withId(SessionPrefs.getUserId(getActivity()));

        // The total amount and the booking date are sent in their string form by concatenating
        // each with an empty string.
        return new BookingRequest().setSalon(salonModel)
                .setServices(serviceModels)
                .setTotalAmount("" + bookingModel.getTotalAmount())
                .setStatus(bookingModel.getStatus())
                .setUser(userData)
                .setBookingDate("" + bookingModel.getBookingDate())
                .setDiscountId("XXX")
                .setStartTime(bookingModel.getStartTime())
                .setEndTime(bookingModel.getEndTime())
                .setPaymentStatus(bookingModel.getPaymentStatus());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_booking,container,false);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, Object object) {
        // Dispatches on the id of the clicked child view, so one listener serves both the review
        // button and the pay button of each row; clicks with any other id do nothing.
        switch (view.getId()) {
            case R.id.write_review:
                BookingModel bookingModel = (BookingModel)object;

                // The rating dialog receives only the salon id, under the key KeySalonId.
                Bundle args = new Bundle();
                args.putString("KeySalonId", bookingModel.getSalonDto().getId());
                RatingDialogFragment rateUsDialog = new RatingDialogFragment();
                rateUsDialog.setArguments(args);
                rateUsDialog.show(getActivity().getSupportFragmentManager(), "RatingDialog");
                break;
            case R.id.pay_now:
                // Kept before the network call so that onTokenRefreshed can rebuild the same
                // payment request after refreshing the tokens with flag 0.
                selectedBooking = (BookingModel) object;
                // The network check comes first and the login check second; if either fails, only
                // a message is shown and no request is sent.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (SessionPrefs.isLoggedIn(getActivity()))
                        paymentPresenter.saveBooking(this, SessionPrefs.getAccessToken(getActivity()),
                                createPaymentRequest((BookingModel) object), 0);
                    else
                        Toast.makeText(getActivity(),getResources().getString(R.string.login_to_view),Toast.LENGTH_LONG).show();
                } else {
                    NetworkUtils.showNoNetworkMessage(getActivity());
                }
                break;
        }
    }

    @Override
    public void onTokenRefreshed(RegisterResponse registerResponse, int flag) {
        // Stores the new token pair before any retry, so the repeated call below reads the fresh
        // access token back from SessionPrefs.
        SessionPrefs.setAccessToken(getActivity(), registerResponse.getAccessToken());
        SessionPrefs.setRefreshToken(getActivity(), registerResponse.getRefreshToken());

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // A flag other than 0 or 1 ends here, after the tokens have been saved.
            if (flag == 0) {
                paymentPresenter.saveBooking(this,
                        SessionPrefs.getAccessToken(getActivity()), createPaymentRequest(selectedBooking),flag);
            } else if (flag == 1) {
                paymentPresenter.loadBookings(this, SessionPrefs.getAccessToken(getActivity()),
                        SessionPrefs.getUserId(getActivity()), flag);
            }
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
    }

    @Override
    public void onBookingSaved(LinkedHashMap<String, List<String>> paymentParams) {
        Log.e("size", "" + paymentParams.size());
        String json = new Gson().toJson(paymentParams);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("list", json);
        startActivity(intent);
    }

    @Override
    public void onBookingsLoaded(List<BookingModel> bookingModels) {
        if (bookings == null)
            bookings = new ArrayList<>();

        // A null result keeps the previous rows. The list is cleared and refilled in place because
        // the adapter holds this same list object from onActivityCreated(), so assigning a new list would not
        // reach the adapter.
        if (bookingModels != null) {
            bookings.clear();
            bookings.addAll(bookingModels);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnauthorized(int flag) {
        paymentPresenter.refreshToken(BookingFragment.this,
                SessionPrefs.getRefreshToken(getActivity()),flag);
    }

    /**
     * Requests the current user's bookings with flag 1, so that a 401 can be retried through
     * onTokenRefreshed; without a network or a login, only a message is shown.
     */
    public void loadBookings() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (SessionPrefs.isLoggedIn(getActivity()))
                paymentPresenter.loadBookings(this, SessionPrefs.getAccessToken(getActivity()),
                        SessionPrefs.getUserId(getActivity()), 1);
            else
                Toast.makeText(getActivity(),getResources().getString(R.string.login_to_view),Toast.LENGTH_LONG).show();
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bookings = new ArrayList<>();
        adapter = new ItemAdapter<>(bookings, this, R.layout.item_booking);
        // binding.ratingsList comes from onCreateView, which runs before this method.
        binding.ratingsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ratingsList.setAdapter(adapter);
        paymentPresenter = new AccountApi();
    }

    // Reloads the bookings when the fragment becomes visible while already resumed.
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is resumed while its visible hint is false sends no request.
        if (getUserVisibleHint()) {
            loadBookings();
        }
    }
}
