/*
 * Dialog-fragment base that implements BaseView by casting its host activity to BaseActivity and
 * forwarding alerts, progress and getApp to it, so it must be attached to one; getContext comes
 * from DialogFragment itself.
 */
package com.sylerex.base;

import android.support.v4.app.DialogFragment;

import com.sylerex.HexaSalon;

public class BaseDialogFragment extends DialogFragment implements BaseView {

    @Override
    public void showAlert(String message) {
        ((BaseActivity) getActivity()).showAlert(message);
    }

    @Override
    public void showProgress() {
        ((BaseActivity) getActivity()).showProgress();
    }

    @Override
    public HexaSalon getApp() {
        return ((BaseActivity) getActivity()).getApp();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }
}
