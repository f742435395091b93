/*
 * Drives login and register end to end through the real activities against the mock server. The
 * phone screen asks for an OTP, the returned checksum travels to OTPActivity in the intent, and
 * submitting the code sends the login or register call and then the profile call. Replies are
 * queued in the order the app makes its requests, because MockWebServer answers in queue order.
 * takeRequest then reads the requests back in that same order to check paths, headers and bodies,
 * and the stored session is checked last.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.utils.SessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Types the code into the hidden input, submits, and returns the started OTP screen. */
    private OTPActivity submitCode(Intent otpIntent, String code) throws Exception {
        // The screen is built from the intent that the previous screen started, so the checksum
        // extra reaches OTPActivity as it would on a device.
        final OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.pin_hidden_edittext)).setText(code);
        otp.findViewById(R.id.btn_submit).performClick();
        // Waiting for the OTP screen to finish itself covers the login or register request and the
        // profile request that follow the submit.
        waitFor(otp::isFinishing);
        return otp;
    }

    @Test
    public void loginRequestsCodeThenOtpSendsBasicChecksumAndSavesSession() throws Exception {
        // Three replies for the three requests, in order: OTP generation, login, then profile.
        server.enqueue(json(200, "{\"details\":\"abc\"}"));
        server.enqueue(json(200, "{\"access_token\":\"A1\",\"refresh_token\":\"R1\"}"));
        server.enqueue(json(200, "{\"id\":\"7\",\"name\":\"Asha\"}"));

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText("9876543210");
        login.findViewById(R.id.btn_submit).performClick();
        // peek leaves the intent in place so that getNextStartedActivity can take it below.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("/v1/user/login/generate/otp?phoneNo=9876543210", server.takeRequest().getPath());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc", next.getStringExtra("checksum"));

        OTPActivity otp = submitCode(next, "123456");
        // Typing into the hidden input spreads the digits over the six visible boxes, so the last
        // box shows the sixth digit.
        assertEquals("6", ((EditText) otp.findViewById(R.id.et_6)).getText().toString());

        RecordedRequest loginRequest = server.takeRequest();
        assertEquals("/v1/user/login", loginRequest.getPath());
        // base64("abc:123456")
        assertEquals("Basic YWJjOjEyMzQ1Ng==", loginRequest.getHeader("Authorization"));
        // The phone number travels in its own header next to the Basic credentials.
        assertEquals("9876543210", loginRequest.getHeader("phoneNo"));
        RecordedRequest profile = server.takeRequest();
        assertEquals("/v1/protected/me", profile.getPath());
        // The profile call sends the access token that the login reply just returned, as a Bearer
        // header.
        assertEquals("Bearer A1", profile.getHeader("Authorization"));
        assertEquals("A1", SessionPrefs.getAccessToken(app));
        assertEquals("R1", SessionPrefs.getRefreshToken(app));
        // The tokens and the flag come from the login reply; id 7 and the name come from the
        // profile reply.
        assertTrue(SessionPrefs.isLoggedIn(app));
        assertEquals("7", SessionPrefs.getUserId(app));
        assertEquals("Asha", SessionPrefs.getUserName(app));
    }

    @Test
    public void registerChecksEmailFirstThenRegistersWithTheCode() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) register.findViewById(R.id.et_email)).setText("asha@");
        ((EditText) register.findViewById(R.id.et_number)).setText("98765");
        // The email and the five-digit number are both invalid, but only the email message
        // appears, so the email is checked first and validation stops at the first failure.
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals(register.getString(R.string.valid_email_error), ShadowToast.getTextOfLatestToast());
        // A request count of zero shows that failed validation blocks the OTP request.
        assertEquals(0, server.getRequestCount());

        // Replies are queued only now, because the failed attempt sent no request.
        server.enqueue(json(200, "{\"details\":\"xyz\"}"));
        server.enqueue(json(200, "{\"access_token\":\"A2\",\"refresh_token\":\"R2\"}"));
        server.enqueue(json(200, "{\"id\":\"8\",\"name\":\"Asha\"}"));
        ((EditText) register.findViewById(R.id.et_email)).setText("asha@mail.com");
        ((EditText) register.findViewById(R.id.et_number)).setText("9876543210");
        register.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("/v1/user/register/generate/otp?phoneNo=9876543210", server.takeRequest().getPath());

        // The returned activity is not needed; submitCode has already waited for the register
        // chain to end.
        submitCode(shadowOf(register).getNextStartedActivity(), "654321");
        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/user/register", request.getPath());
        assertEquals("Basic eHl6OjY1NDMyMQ==", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        // Only the email and name fields are checked, as substrings, so field order and any other
        // fields in the body do not matter.
        assertTrue(body, body.contains("\"email\":\"asha@mail.com\"") && body.contains("\"name\":\"Asha\""));
        // Id 8 comes from the profile reply that follows registration.
        assertEquals("8", SessionPrefs.getUserId(app));
    }
}
