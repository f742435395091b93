/*
 * Fragment base that implements BaseView by casting the host activity to BaseActivity and
 * delegating to it, so the fragment must be attached to one; getContext is inherited from
 * Fragment.
 */
package com.sylerex.base;

import android.support.v4.app.Fragment;

import com.sylerex.HexaSalon;

public class BaseFragment extends Fragment implements BaseView {

    @Override
    public void showAlert(String message) {
        ((BaseActivity)getActivity()).showAlert(message);
    }

    @Override
    public void showProgress() {
        ((BaseActivity)getActivity()).showProgress();
    }

    @Override
    public HexaSalon getApp() {
        return ((BaseActivity)getActivity()).getApp();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity)getActivity()).hideProgress();
    }


}
