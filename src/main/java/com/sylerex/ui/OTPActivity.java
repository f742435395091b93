/*
 * Collects a six-digit one-time code and exchanges it for a session, in either the register or the
 * login flow chosen by the intent's type extra. All typing goes into one hidden input.
 * onTextChanged mirrors it into six display boxes, onFocusChange moves any focus on a box back to
 * the hidden input, and onKey handles delete. Submit sends the Base64 of checksum, colon and code
 * to UserApi. The login or register callback stores the tokens and asks for the user, and
 * onUserLoaded saves the user's id and name and closes the screen.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylerex.R;
import com.sylerex.api.UserApi;
import com.sylerex.base.BaseActivity;
import com.sylerex.request.RegisterRequest;
import com.sylerex.databinding.ActivityOtpBinding;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.UserData;
import com.sylerex.utils.NetworkUtils;
import com.sylerex.utils.SessionPrefs;

/**
 * Acts as its own text watcher, focus listener, key listener and UserApi callback; bindListeners
 * wires the first three, and the activity passes itself to each UserApi call.
 */
public class OTPActivity extends BaseActivity implements TextWatcher,View.OnFocusChangeListener,View.OnKeyListener, UserApi.UserCallback {


    ActivityOtpBinding otpBinding;
    public static void focusEditText(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }
    /**
     * Defaults to empty, so without a type extra submit takes the login branch; only a type equal
     * to register, ignoring case, picks registration.
     */
    String flowType="";
    RegisterRequest registrationData=null;
    String checksum;
    UserApi otpPresenter;

    String phone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        otpBinding.setActivity(this);
        otpPresenter = new UserApi();
        if(getIntent() != null && getIntent().hasExtra("type")){
            flowType = getIntent().getStringExtra("type");
            if(flowType.equalsIgnoreCase("register")){
                registrationData = getIntent().getParcelableExtra("userdata");
            }

            checksum = getIntent().getStringExtra("checksum");

            phone = getIntent().getStringExtra("phone");
        }


        // Runs once with whatever the hidden input holds at start, so submit starts disabled
        // unless it already has six characters.
        updateSubmitState(otpBinding.pinHiddenInput.getText().toString().trim());

        bindListeners();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // With no network only a message is shown and nothing is sent.
                if(NetworkUtils.isNetworkAvailable(OTPActivity.this))
                {

                    // The payload is checksum, colon, trimmed code; for example, checksum abc and
                    // code 123456 give the bytes of abc:123456.
                    byte[] data = (checksum+":"+otpBinding.pinHiddenInput.getText().toString().trim()).getBytes();

                // NO_WRAP keeps the Base64 text on one line with no trailing newline, so
                // abc:123456 becomes YWJjOjEyMzQ1Ng==.
                byte[] base64data = Base64.encode(data,Base64.NO_WRAP);

                if(flowType.equalsIgnoreCase("register")){
                        otpPresenter.register(this,new String(base64data).trim(),phone,registrationData);
                }else{
                        otpPresenter.login(this,new String(base64data).trim(),phone);
                }}
                else
                {
                    NetworkUtils.showNoNetworkMessage(OTPActivity.this);
                }

                break;
        }
    }


    /**
     * Left empty so the back button cannot leave this screen; it closes only through finish in
     * onUserLoaded.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // All six boxes get the same handling. They only display digits, so focus landing on one
        // is moved to the hidden input and the keyboard is raised for it.
        switch (view.getId()) {
            case R.id.et_1:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);
                    showKeyboard(otpBinding.pinHiddenInput);
                }

                break;
            case R.id.et_2:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);
                    showKeyboard(otpBinding.pinHiddenInput);

                }
                ;
                break;
            case R.id.et_3:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);
                    showKeyboard(otpBinding.pinHiddenInput);
                }
                break;
            case R.id.et_4:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);
                    showKeyboard(otpBinding.pinHiddenInput);

                }
                break;
            case R.id.et_5:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);

                    showKeyboard(otpBinding.pinHiddenInput);
                }
                break;

            case R.id.et_6:
                if (hasFocus) {
                    focusEditText(otpBinding.pinHiddenInput);
                    showKeyboard(otpBinding.pinHiddenInput);
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (v.getId()) {

                case R.id.pin_hidden_edittext:
                    // Delete on the hidden input is handled here and consumed by returning true,
                    // so the field's own delete handling does not also run.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {

                        // Clears the box holding the last digit, picked by the current length; at
                        // length 4 the fourth box is cleared.
                        if (otpBinding.pinHiddenInput.getText().length() == 6)
                            otpBinding.digitSix.setText("");
                        else if (otpBinding.pinHiddenInput.getText().length() == 5)
                            otpBinding.digitFive.setText("");
                        else if (otpBinding.pinHiddenInput.getText().length() == 4)
                            otpBinding.digitFour.setText("");
                        else if (otpBinding.pinHiddenInput.getText().length() == 3)
                            otpBinding.digitThree.setText("");
                        else if (otpBinding.pinHiddenInput.getText().length() == 2)
                            otpBinding.digitTwo.setText("");
                        else if (otpBinding.pinHiddenInput.getText().length() == 1)
                            otpBinding.digitOne.setText("");

                        // Drops the last character. This setText fires onTextChanged, which
                        // redraws the boxes for the shorter text: 1234 becomes 123 and box three
                        // shows 3. Empty input is left unchanged.
                        if (otpBinding.pinHiddenInput.length() > 0)
                            otpBinding.pinHiddenInput.setText(otpBinding.pinHiddenInput.getText().subSequence(0, otpBinding.pinHiddenInput.length() - 1));

                        return true;
                    }

                    break;

                default:
                    // Keys on the digit boxes are not handled here and go on to the default
                    // handling.
                    return false;
            }
        }
        return false;
    }

    /**
     * Shared by the login and register callbacks. It stores both tokens and the logged-in flag,
     * then requests the user with the new access token; the reply arrives in onUserLoaded.
     */
    private void saveSession(RegisterResponse data) {
        SessionPrefs.setAccessToken(OTPActivity.this,data.getAccessToken());
        SessionPrefs.setRefreshToken(OTPActivity.this,data.getRefreshToken());
        SessionPrefs.setLoggedIn(OTPActivity.this,true);
        otpPresenter.loadUser(this,data.getAccessToken());

    }

    public void showKeyboard(EditText mEdittext) {
        if (mEdittext != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEdittext, 0);
        }
    }

    public void hideKeyboard(EditText mEdittext) {
        if (mEdittext != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdittext.getWindowToken(), 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    /**
     * For lengths 2 to 6, the box at the new position and those after it are written, and the
     * earlier boxes are written again, so a code pasted or filled in at once shows in full.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // mirror the hidden input into the six visible digit boxes
        if (s.length() == 0) {
            otpBinding.digitOne.setText("");
            otpBinding.digitTwo.setText("");
            otpBinding.digitThree.setText("");
            otpBinding.digitFour.setText("");
            otpBinding.digitFive.setText("");
            otpBinding.digitSix.setText("");
        } else if (s.length() == 1) {
            otpBinding.digitOne.setText("" + s.charAt(0));
            otpBinding.digitTwo.setText("");
            otpBinding.digitThree.setText("");
            otpBinding.digitFour.setText("");
            otpBinding.digitFive.setText("");
            otpBinding.digitSix.setText("");
        } else if (s.length() == 2) {
            // From length 2 on, this branch sets only the box at the new position and clears the
            // later ones; the loop below fills the earlier boxes.
            otpBinding.digitTwo.setText("" + s.charAt(1));
            otpBinding.digitThree.setText("");
            otpBinding.digitFour.setText("");
            otpBinding.digitFive.setText("");
            otpBinding.digitSix.setText("");
        } else if (s.length() == 3) {
            otpBinding.digitThree.setText("" + s.charAt(2));
            otpBinding.digitFour.setText("");
            otpBinding.digitFive.setText("");
            otpBinding.digitSix.setText("");
        } else if (s.length() == 4) {
            otpBinding.digitFour.setText("" + s.charAt(3));
            otpBinding.digitFive.setText("");
            otpBinding.digitSix.setText("");
        } else if (s.length() == 5) {
            otpBinding.digitFive.setText("" + s.charAt(4));
            otpBinding.digitSix.setText("");
        } else if (s.length() == 6) {
            // A sixth character completes the code, so the keyboard is hidden through the sixth
            // box's window.
            otpBinding.digitSix.setText("" + s.charAt(5));
            hideKeyboard(otpBinding.digitSix);
        }
        EditText[] earlierBoxes = {otpBinding.digitOne, otpBinding.digitTwo, otpBinding.digitThree, otpBinding.digitFour, otpBinding.digitFive};
        // Writes boxes one to length minus one; for length 4 it fills boxes one to three from
        // characters 0 to 2. For length 1 it does not run. For lengths above 6 the length check
        // stops it before it can index past the five boxes.
        for (int i = 0; s.length() <= 6 && i < s.length() - 1; i++) {
            earlierBoxes[i].setText("" + s.charAt(i));
        }


        updateSubmitState(s.toString().trim());


    }

    /**
     * Submit is enabled only at exactly six characters after trimming; empty, shorter or longer
     * text disables it and dims it to half opacity.
     */
    private void updateSubmitState(String string) {
        if(TextUtils.isEmpty(string) || string.length()!=6){
            otpBinding.submitButton.setClickable(false);
            otpBinding.submitButton.setEnabled(false);
            otpBinding.submitButton.setAlpha(0.5f);
        }else{
            otpBinding.submitButton.setClickable(true);
            otpBinding.submitButton.setEnabled(true);
            otpBinding.submitButton.setAlpha(1.0f);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void bindListeners()

    {
        otpBinding.pinHiddenInput.addTextChangedListener(this);

        otpBinding.digitOne.setOnFocusChangeListener(this);
        otpBinding.digitTwo.setOnFocusChangeListener(this);
        otpBinding.digitThree.setOnFocusChangeListener(this);
        otpBinding.digitFour.setOnFocusChangeListener(this);
        otpBinding.digitFive.setOnFocusChangeListener(this);
        otpBinding.digitSix.setOnFocusChangeListener(this);


        otpBinding.digitOne.setOnKeyListener(this);
        otpBinding.digitTwo.setOnKeyListener(this);
        otpBinding.digitThree.setOnKeyListener(this);
        otpBinding.digitFour.setOnKeyListener(this);
        otpBinding.digitFive.setOnKeyListener(this);
        otpBinding.digitSix.setOnKeyListener(this);

        otpBinding.pinHiddenInput.setOnKeyListener(this);

    }

    @Override
    public void onLoggedIn(RegisterResponse data) {
        saveSession(data);
    }

    @Override
    public void onRegistered(RegisterResponse data) {
        saveSession(data);
    }

    @Override
    public void onUserLoaded(UserData data) {
        // Saved after the tokens from saveSession; finishing here is the last step of both flows.
        SessionPrefs.saveUserId(OTPActivity.this,data.getId());
        SessionPrefs.saveUserName(OTPActivity.this,data.getName());
        finish();
    }
}
