/*
 * Dialog that validates the typed feedback, checks login and network, then posts the feedback
 * through CheckoutApi with this fragment as the callback for every outcome. onCreateView sets both
 * fields, so it must run before the bound onClick or any callback. Success shows a thank-you toast
 * and closes the dialog. A failed network check only shows the no-network message and leaves the
 * text in place for another try.
 */
package com.sylerex.ui.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylerex.R;
import com.sylerex.api.CheckoutApi;
import com.sylerex.base.BaseDialogFragment;
import com.sylerex.databinding.FragmentFeedbackBinding;
import com.sylerex.models.RegisterResponse;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.SessionPrefs;

/**
 * Sends the message typed here as the user's feedback. A 401 refreshes the tokens, and
 * onTokenRefreshed then sends the same message again.
 */
public class FeedbackDialogFragment extends BaseDialogFragment implements CheckoutApi.CheckoutCallback {
    private FragmentFeedbackBinding binding;
    private CheckoutApi feedbackPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        binding.setFragment(this);
        // One CheckoutApi serves both the submit and the token refresh, and both report back to
        // this fragment.
        feedbackPresenter = new CheckoutApi();
        return binding.getRoot();
    }

    /**
     * The submit button is the only view bound to this. An empty message is not sent.
     */
    public void onClick(View view) {
        // Because the text is trimmed, whitespace-only input counts as empty; the trimmed text is
        // also what gets sent.
        if (binding.messageInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.enter_feedback), Toast.LENGTH_SHORT).show();
        } else if (!SessionPrefs.isLoggedIn(getActivity())) {
            Toast.makeText(getActivity(), getResources().getString(R.string.login_to_view), Toast.LENGTH_LONG).show();
        } else {
            sendFeedback();
        }
    }

    private void sendFeedback() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The message is read from the input at send time, so a resend after a refresh sends
            // whatever the box holds at that moment.
            feedbackPresenter.submitFeedback(this, SessionPrefs.getAccessToken(getActivity()),
                    binding.messageInput.getText().toString().trim());
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
    }

    /**
     * The new tokens are stored first, because sendFeedback reads the access token back from
     * SessionPrefs.
     */
    @Override
    public void onTokenRefreshed(RegisterResponse model) {
        SessionPrefs.setAccessToken(getActivity(), model.getAccessToken());
        SessionPrefs.setRefreshToken(getActivity(), model.getRefreshToken());
        sendFeedback();
    }

    @Override
    public void onFeedbackSubmitted(String status) {
        Toast.makeText(getActivity(), getString(R.string.thanks_for_feedback), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onUnauthorized() {
        // Only the stored refresh token is sent; when new tokens arrive, onTokenRefreshed saves
        // them and resends the message.
        feedbackPresenter.refreshToken(this, SessionPrefs.getRefreshToken(getActivity()));
    }
}
