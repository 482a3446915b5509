/*
 * Covers signing in. It walks password login through the MPIN screen to home, the login form's
 * refusals and password eye, and a stored session that skips straight to MPIN. It also covers
 * forgot-password through OTP. forgot walks Login → ForgetLogin → LoginOTP for a mobile and new
 * password. The two forgot-password tests build on it, either finishing the reset or sending a
 * wrong code.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;

public class LoginTest extends AppTest {

    @Test
    public void memberLogsInThroughMpinToHome() {
        HomeActivity home = login("9876543210", "demo123", "1234");
        waitFor(() -> SharedData.userData != null);
        // The existing member 9876543210 has user id 1001.
        assertEquals("1001", SharedData.userData.getUser_id());
        assertNotNull(home);
    }

    @Test
    public void loginRefusalsAndPasswordToggle() {
        LoginActivity login = start(LoginActivity.class);
        // Waits for the screen's admin answer so the checks below don't run while it is still
        // starting up.
        waitFor(() -> SharedData.adminData != null);
        EditText mobile = login.findViewById(R.id.login_mobile);
        EditText password = login.findViewById(R.id.passEv);
        View submit = login.findViewById(R.id.loginGetOtpTv);

        // Each refusal changes one thing: a valid mobile with no password, then a 5-digit mobile
        // with a password, then the right number with a wrong password.
        type(mobile, "9876543210");
        submit.performClick();
        waitForToast("Please enter password");
        type(mobile, "98765");
        type(password, "demo123");
        submit.performClick();
        waitForToast("Please enter valid mobile number");
        type(mobile, "9876543210");
        type(password, "wrong99");
        submit.performClick();
        waitForToast("Invalid mobile number or password");
        // None of the refused attempts started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        View eye = login.findViewById(R.id.ivShowPass);
        eye.performClick();
        // The eye swaps between the two shared transformation instances, so assertSame compares
        // identity.
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        eye.performClick();
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }

    @Test
    public void savedSessionSkipsTheForm() {
        Context app = RuntimeEnvironment.getApplication();
        // A saved login is written to prefs: the logged-in flag, the user id and the login answer
        // as JSON.
        SharedPrefs.setData(app, SharedPrefs.keyIsLoggedIn, "1");
        SharedPrefs.setData(app, SharedPrefs.keyUserID, "1001");
        SharedPrefs.setData(app, SharedPrefs.keyLoginDetails, "{\"status\":\"success\",\"member_id\":\"1001\"}");
        LoginActivity login = start(LoginActivity.class);
        MPinActivity pin = follow(login, MPinActivity.class);
        // The form is skipped and the login screen finishes.
        assertTrue(login.isFinishing());
        type(pin.findViewById(R.id.etMpin), "1234");
        follow(pin, HomeActivity.class);

        // When this screen's admin request fails, the settings the app has route the member.
        server.failCalls("admin");
        LoginActivity offline = start(LoginActivity.class);
        follow(offline, MPinActivity.class);
    }

    private static LoginOTPActivity forgot(LoginActivity login, String mobile, String newPassword) {
        login.findViewById(R.id.forgotPassTv).performClick();
        ForgetLoginActivity forget = follow(login, ForgetLoginActivity.class);
        type(forget.findViewById(R.id.etMobile), mobile);
        type(forget.findViewById(R.id.etPassword), newPassword);
        forget.findViewById(R.id.submitBtn).performClick();
        // Returns the OTP screen opened once the reset request is accepted.
        return follow(forget, LoginOTPActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOneThroughOtp() {
        newMember("Forgetful", "7411000011", 0);
        LoginOTPActivity otp = forgot(start(LoginActivity.class), "7411000011", "fresh456");
        // The code is read from the server only after the resend.
        resendAfterCountdown(otp);
        typeOtp(otp, server.otpFor("7411000011"));
        MPinActivity pin = follow(otp, MPinActivity.class);
        type(pin.findViewById(R.id.etMpin), "1111");
        HomeActivity home = follow(pin, HomeActivity.class);

        // Logging out and retrying the old password checks that the reset took.
        home.findViewById(R.id.logout_ly).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        type(login.findViewById(R.id.login_mobile), "7411000011");
        type(login.findViewById(R.id.passEv), "pass123");
        login.findViewById(R.id.loginGetOtpTv).performClick();
        waitForToast("Invalid mobile number or password");
        // The new password now gets through to MPIN and home.
        login("7411000011", "fresh456", "1111");
    }

    @Test
    public void forgotPasswordRefusals() {
        ForgetLoginActivity forget = start(ForgetLoginActivity.class);
        EditText mobile = forget.findViewById(R.id.etMobile);
        EditText password = forget.findViewById(R.id.etPassword);
        View submit = forget.findViewById(R.id.submitBtn);
        type(mobile, "98765");
        type(password, "fresh456");
        submit.performClick();
        // Checks run one at a time: a short mobile, then an empty password, then a number no
        // member has.
        waitForToast("Enter valid mobile number");
        type(mobile, "9876543210");
        type(password, "");
        submit.performClick();
        waitForToast("Enter password");
        type(mobile, "7411999999");
        type(password, "fresh456");
        submit.performClick();
        waitForToast("Mobile number not registered");

        newMember("Wrong Code", "7411000012", 0);
        LoginOTPActivity otp = forgot(start(LoginActivity.class), "7411000012", "fresh456");
        String sent = server.otpFor("7411000012");
        // (sent + 1) % 10000, padded to four digits, is always a different code of the same
        // length: 0420 → 0421, 9999 → 0000.
        typeOtp(otp, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        waitForToast("Otp Incorrect");
        // A wrong code leaves the member on the OTP screen.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
