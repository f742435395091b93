/*
 * Takes a phone number, sends a login OTP request through DetailsApi and moves to OTPActivity when
 * the OTP is sent. The submit button is enabled only while the trimmed input has at least two
 * characters. On tap, the network is checked first, then the number is validated with
 * TimeFormatter.isValidMobile. onLoginOtpSent passes type "login", the trimmed phone and the
 * returned checksum, then closes this screen. The signup link opens RegisterActivity and also
 * closes this screen.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.sylerex.R;
import com.sylerex.api.DetailsApi;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivityMobileBinding;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.TimeFormatter;

public class LoginActivity extends BaseActivity implements DetailsApi.DetailsCallback{
    ActivityMobileBinding binding;

    /**
     * Empty or one-character input disables the button and dims it to half opacity. For example,
     * "9" is disabled and "98" is enabled.
     */
    private void updateSubmitState(String number) {
        if (TextUtils.isEmpty(number) || number.length()<=1) {
            binding.submitButton.setClickable(false);
            binding.submitButton.setEnabled(false);
            binding.submitButton.setAlpha(.5f);
        } else {
            binding.submitButton.setClickable(true);
            binding.submitButton.setEnabled(true);
            binding.submitButton.setAlpha(1f);
        }
    }

    @Override
    public void onLoginOtpSent(String checksum) {
        Intent intent = new Intent(this, OTPActivity.class);
        intent.putExtra("type", "login");
        // The phone is read from the input again when the callback arrives, so it is whatever the
        // field holds at that moment.
        intent.putExtra("phone", binding.numberInput.getText().toString().trim());
        intent.putExtra("checksum", checksum);
        startActivity(intent);
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_submit:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    NetworkUtils.showNoNetworkMessage(this);
                } else {
                    if (validateMobile()) {
                        new DetailsApi().sendLoginOtp(this,
                                binding.numberInput.getText().toString().trim());
                    }
                }
                break;
            case R.id.signup:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile);
        binding.setActivity(this);
        // Run once before the watcher is attached, so the button matches any text already in the
        // field.
        updateSubmitState(binding.numberInput.getText().toString().trim());
        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(s.toString().trim());
            }
        });
    }

    /**
     * Validates the untrimmed text, while the OTP request sends the trimmed text. On failure it
     * shows a long toast and returns false.
     */
    public boolean validateMobile() {
        boolean valid = true;
        if (!TimeFormatter.isValidMobile(binding.numberInput.getText().toString())) {
            Toast.makeText(LoginActivity.this,
                    getResources().getString(R.string.valid_mobile_error), Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }
}
