/*
 * Account screen whose click handler switches between login and logout, opens the booking history
 * tab, shows a feedback dialog or a static information dialog, and opens the phone dialer. onClick
 * dispatches by view id, and the fragment is handed to the layout through binding.setFragment. The
 * history, FAQ and About branches depend on the host being HomeActivity, and FAQ and About cast to
 * it without checking. Logout asks for confirmation, clears the session and closes the host
 * activity.
 */
package com.sylerex.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylerex.R;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.FragmentUserBinding;
import com.sylerex.ui.HomeActivity;
import com.sylerex.ui.LoginActivity;
import com.sylerex.ui.fragments.dialogs.FeedbackDialogFragment;
import com.sylerex.utils.SessionPrefs;

public class UserFragment extends BaseFragment {
    private FragmentUserBinding binding;

    public UserFragment() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The same button logs in or logs out, depending on the stored session.
            case R.id.tv_login:
                if (SessionPrefs.isLoggedIn(getActivity()))
                    showLogoutDialog();
                else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.history:
                // If either check fails, whether the host is another activity or the user is
                // logged out, the login_to_view toast is shown.
                if (getActivity() instanceof HomeActivity && SessionPrefs.isLoggedIn(getActivity())) {
                    ((HomeActivity) getActivity()).showBookingTab();
                } else {
                    Toast.makeText(getActivity(),getResources().getString(R.string.login_to_view),Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.feedback:
                // A new dialog instance is created on every tap.
                FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
                feedbackDialogFragment.show(getActivity().getSupportFragmentManager(), "FeedbackDialog");

                break;
            // FAQ and About show the same app_name title and the same static_msg text.
            case R.id.faq:
                ((HomeActivity) getActivity()).showDialog(getString(R.string.app_name), getResources().getString(R.string.static_msg));
                break;
            case R.id.call:
                // ACTION_DIAL only fills the number into the dialer and does not place the call,
                // so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100000"));
                startActivity(intent);
                break;
            case R.id.about:
                ((HomeActivity) getActivity()).showDialog(getString(R.string.app_name), getResources().getString(R.string.static_msg));
                break;
        }
    }

    /**
     * Because the dialog cannot be cancelled, it closes only through the Yes or No button.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder alertDialogBuilder = new
                AlertDialog.Builder(getActivity());
        String message = getActivity().getResources().getString(R.string.logout_message);
        alertDialogBuilder.setMessage(message).setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes_),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Clears the stored session, then finishes the host activity rather than
                        // only this fragment.
                        SessionPrefs.clearSession(getActivity());
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no_),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_user,container,false);
        binding.setFragment(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is recomputed every time onResume() runs, so it follows login changes made elsewhere,
        // such as in LoginActivity.
        binding.authButton.setText(SessionPrefs.isLoggedIn(getActivity()) ?
                getResources().getString(R.string.logout) : getResources().getString(R.string.login));
    }
}
