/*
 * Base screen class that gives activities shared UI helpers: a custom-layout message dialog, a
 * system alert, toasts, one tracked progress dialog, and location-permission handling. The
 * fragment base classes forward their BaseView calls through their host activity to these methods.
 * showProgress and hideProgress share the progressDialog field, so only the latest spinner is
 * tracked. requestLocationPermission asks for both location permissions with request code 123, and
 * onPermissionsGranted answers that code by asking the application object to request a location.
 */
package com.sylerex.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.sylerex.HexaSalon;
import com.sylerex.R;
import com.sylerex.databinding.CustomAppDialogBinding;

import java.io.IOException;
import java.io.InputStream;

public class BaseActivity extends RuntimePermissionsActivity implements BaseView {

    /**
     * Null until showProgress first runs; hideProgress checks for null, so hiding before any show
     * does nothing.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds a dialog from custom_app_dialog with a transparent window and no title bar, so only
     * the inflated layout shows. Tapping outside does not close it; only the action button does. A
     * null title falls back to the app name. The message must not be null, because equals is
     * called on it. The dialog is already showing when it is returned.
     */
    public Dialog showDialog(String title, String message) {
        final Dialog dialog = new Dialog(this);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Window features must be requested before setContentView below, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        CustomAppDialogBinding dataBinding = DataBindingUtil.
                inflate(LayoutInflater.from(this), R.layout.custom_app_dialog, null, false);
        dialog.setContentView(dataBinding.getRoot());
        if (title == null) {
            title = getString(R.string.app_name);
        }

        // "web" shows the bundled terms page instead of a plain message
        if(message.equals("web")){
            try {
                InputStream inputStream = getAssets().open("terms.html");
                // The buffer is sized from available() and filled by a single read. The bytes are
                // decoded with the platform default charset and rendered as HTML. If the asset
                // cannot be opened or read, the stack trace is printed and the message text is
                // left unset.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                String str =  new String(buffer);
                dataBinding.messageText.setText(Html.fromHtml(str));
                // Lets a long terms page scroll inside the text view, which is needed because the
                // dialog has no scroll container of its own.
                dataBinding.messageText.setMovementMethod(new ScrollingMovementMethod());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            dataBinding.messageText.setText(message);
        }

        dataBinding.titleText.setText(title);

        dialog.show();
        dataBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // 123 is the request code used by requestLocationPermission()
        if(requestCode == 123){
            getApp().requestLocation();
        }
    }

    @Override
    public void showProgress() {
        // A dialog still shown is cancelled before the stored one is replaced, so none is left
        // on screen.
        hideProgress();
        // Uses an empty title and a fixed "Please wait" message. The returned dialog is stored so
        // hideProgress can cancel it.
        progressDialog = ProgressDialog.show(this, "", "Please wait");
    }

    @Override
    public HexaSalon getApp() {
        return (HexaSalon) getApplication();
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void requestLocationPermission(){
        requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                R.string.location_permission_txt, 123);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
