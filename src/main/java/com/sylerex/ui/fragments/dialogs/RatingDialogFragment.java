/*
 * Dialog that sends a star rating and an optional comment for one salon through BookingApi, along
 * with the user id and name stored in SessionPrefs. onCreateView creates the binding and the API
 * and reads the salon id, so it must run before the bound onClick. The comment is not required: an
 * empty review goes out as an empty string. Success thanks the user and closes the dialog, while
 * no network leaves it open.
 */
package com.sylerex.ui.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylerex.R;
import com.sylerex.api.BookingApi;
import com.sylerex.base.BaseDialogFragment;
import com.sylerex.databinding.FragmentRatingBinding;
import com.sylerex.models.RegisterResponse;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.SessionPrefs;

/**
 * Rates the salon whose id comes in the "KeySalonId" argument, with the stars and the comment
 * entered here. A 401 refreshes the tokens, and onTokenRefreshed then sends the same rating again.
 */
public class RatingDialogFragment extends BaseDialogFragment implements BookingApi.BookingCallback {
    private FragmentRatingBinding binding;
    private BookingApi ratingPresenter;
    private String salonId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rating, container, false);
        binding.setFragment(this);
        ratingPresenter = new BookingApi();
        // Without arguments, salonId stays null and is passed to rateSalon as null.
        if (getArguments() != null) {
            salonId = getArguments().getString("KeySalonId");
        }
        return binding.getRoot();
    }

    /**
     * The submit text is the only view bound to this.
     */
    public void onClick(View view) {
        submitRating();
    }

    /**
     * The rating goes out as the bar's value, for example "4.0".
     */
    private void submitRating() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Every value is read at send time, so a resend after a token refresh uses the current
            // bar and text; a half-star bar at 3.5 sends "3.5".
            ratingPresenter.rateSalon(this, SessionPrefs.getAccessToken(getActivity()), salonId,
                    String.valueOf(binding.ratingBar.getRating()),
                    binding.reviewEditText.getText().toString().trim(),
                    SessionPrefs.getUserId(getActivity()), SessionPrefs.getUserName(getActivity()));
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
    }

    /**
     * The new tokens are stored first, because submitRating reads the access token back from
     * SessionPrefs.
     */
    @Override
    public void onTokenRefreshed(RegisterResponse model) {
        SessionPrefs.setAccessToken(getActivity(), model.getAccessToken());
        SessionPrefs.setRefreshToken(getActivity(), model.getRefreshToken());
        submitRating();
    }

    @Override
    public void onSalonRated(String status) {
        Toast.makeText(getActivity(), getString(R.string.thanks_for_rating), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onUnauthorized() {
        // The stored refresh token is exchanged for new tokens, and onTokenRefreshed then resends
        // the rating.
        ratingPresenter.refreshToken(this, SessionPrefs.getRefreshToken(getActivity()));
    }
}
