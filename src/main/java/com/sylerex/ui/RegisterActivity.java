/*
 * Collects name, email and phone, asks SessionApi to send a registration code to the phone, and on
 * the reply hands the entered details and the returned checksum to OTPActivity in the register
 * flow. The three inputs share one text watcher that enables submit once each has at least two
 * characters. The email and phone formats are checked only when submit is pressed.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.sylerex.R;
import com.sylerex.api.SessionApi;
import com.sylerex.base.BaseActivity;
import com.sylerex.request.RegisterRequest;
import com.sylerex.databinding.ActivityRegisterBinding;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.TimeFormatter;

public class RegisterActivity extends BaseActivity implements TextWatcher, SessionApi.SessionCallback {

    ActivityRegisterBinding registerBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        registerBinding.setActivity(this);
        // Runs before the watchers are attached, so the button starts in the state of the initial
        // fields.
        updateSubmitState();
        registerBinding.numberInput.addTextChangedListener(this);
        registerBinding.emailInput.addTextChangedListener(this);
        registerBinding.nameInput.addTextChangedListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_submit:
                // Offline, only a message is shown. Online, validateInput must pass before any
                // request is sent.
                if(NetworkUtils.isNetworkAvailable(RegisterActivity.this))
                {if (validateInput()) {
                    SessionApi api = new SessionApi();
                    // OTPActivity is started only from onRegisterOtpSent, once this call returns a
                    // checksum.
                    api.sendRegisterOtp(this, registerBinding.numberInput.getText().toString().trim());
                }}
                else
                {NetworkUtils.showNoNetworkMessage(RegisterActivity.this);}
                break;

            // Opens the login screen and closes this one, so the two screens are not stacked.
            case R.id.login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRegisterOtpSent(String checksum) {
        // Rebuilds the request from the fields as they are now, trimmed. The phone also goes in as
        // its own extra, which OTPActivity reads in both flows.
        RegisterRequest data = new RegisterRequest();
        data.setEmail(registerBinding.emailInput.getText().toString().trim());
        data.setName(registerBinding.nameInput.getText().toString().trim());
        data.setPhone(registerBinding.numberInput.getText().toString().trim());
        Intent intent = new Intent(this, OTPActivity.class);
        intent.putExtra("type", "register");
        intent.putExtra("userdata", data);
        intent.putExtra("phone", registerBinding.numberInput.getText().toString().trim());
        intent.putExtra("checksum", checksum);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the email first, then the phone, on the untrimmed text. Only the first failure shows
     * a toast and returns false. The name has no check here beyond the length gate.
     */
    public boolean validateInput() {

        if (!TimeFormatter.isValidEmail(registerBinding.emailInput.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.valid_email_error), Toast.LENGTH_LONG).show();

        } else if (!TimeFormatter.isValidMobile(registerBinding.numberInput.getText().toString())) {

            Toast.makeText(this, getResources().getString(R.string.valid_mobile_error), Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        updateSubmitState();
    }

    private void updateSubmitState() {
        // Each trimmed field needs at least two characters; a one-letter name keeps the button
        // disabled and at half opacity.
        if (registerBinding.nameInput.getText().toString().trim().length() <= 1 || registerBinding.numberInput.getText().toString().trim().length() <= 1 || registerBinding.emailInput.getText().toString().trim().length() <= 1) {
            registerBinding.submitButton.setClickable(false);
            registerBinding.submitButton.setEnabled(false);
            registerBinding.submitButton.setAlpha(0.5f);
        } else {
            registerBinding.submitButton.setClickable(true);
            registerBinding.submitButton.setEnabled(true);
            registerBinding.submitButton.setAlpha(1.0f);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
