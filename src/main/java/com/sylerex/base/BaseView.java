/*
 * Contract for screens that show alerts and progress and reach the application object.
 */
package com.sylerex.base;

import android.content.Context;

import com.sylerex.HexaSalon;

public interface BaseView {
    void showAlert(String message);
    void showProgress();
    HexaSalon getApp();
    Context getContext();
    void hideProgress();
}
