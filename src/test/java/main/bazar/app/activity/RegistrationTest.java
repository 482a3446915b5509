/*
 * Registers new members through the registration screen against the test server, once by manual
 * sign-up and once with an OTP step, and checks the refusals. fill types every field, taps
 * register and returns the screen, so a test can follow it to the MPIN or OTP screen or wait for a
 * refusal toast. After sign-up the stored profile already holds the new member, and the MPIN
 * chosen at registration opens home.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;

public class RegistrationTest extends AppTest {

    private static RegistrationActivity fill(String name, String mobile, String password, String mpin) {
        RegistrationActivity reg = start(RegistrationActivity.class);
        // Waits until the admin details are saved, so the register tap is handled with the
        // server's settings, such as isManualRegistrationEnable.
        waitFor(() -> !SharedPrefs.getData(reg, SharedPrefs.keyAdminDetails).isEmpty());
        type(reg.findViewById(R.id.et_user_name), name);
        type(reg.findViewById(R.id.et_login_mobile), mobile);
        type(reg.findViewById(R.id.etConfirmPass), password);
        type(reg.findViewById(R.id.etMPin), mpin);
        reg.findViewById(R.id.register_tv).performClick();
        return reg;
    }

    @Test
    public void manualRegistrationLogsTheNewMemberIn() {
        RegistrationActivity reg = fill("New Player", "7411000001", "newpass1", "2580");
        MPinActivity pin = follow(reg, MPinActivity.class);
        assertEquals("7411000001", SharedData.profileDetails.getMember_mobile());
        assertEquals("New Player", SharedData.profileDetails.getMember_name());
        type(pin.findViewById(R.id.etMpin), "2580");
        follow(pin, HomeActivity.class);
    }

    @Test
    public void otpRegistrationVerifiesTheCodeWithResendAfter30s() {
        server.setSetting("isManualRegistrationEnable", "0");
        try {
            RegistrationActivity reg = fill("Otp Player", "7411000002", "otppass1", "3690");
            OTPActivity otp = follow(reg, OTPActivity.class);
            waitForToast("Otp Send Successfully");
            String sent = server.otpFor("7411000002");
            // A code one above the sent one, wrapped and zero-padded to four digits, is always
            // wrong: 0420 gives 0421 and 9999 gives 0000.
            typeOtp(otp, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
            waitForToast("Otp Incorrect");

            resendAfterCountdown(otp);

            // The code is read again after the resend rather than reused.
            typeOtp(otp, server.otpFor("7411000002"));
            MPinActivity pin = follow(otp, MPinActivity.class);
            assertEquals("Otp Player", SharedData.profileDetails.getMember_name());
            type(pin.findViewById(R.id.etMpin), "3690");
            follow(pin, HomeActivity.class);
        } finally {
            server.setSetting("isManualRegistrationEnable", "1");
        }
    }

    @Test
    public void registrationRefusals() {
        // The refusals come in field order: a blank name, then a nine-digit mobile, then a blank
        // password, then a mobile the demo member already holds.
        fill("", "7411000003", "pass1", "1111");
        waitForToast("Please enter valid name");
        fill("Short", "741100000", "pass1", "1111");
        waitForToast("Please enter valid mobile");
        fill("No Pass", "7411000003", "", "1111");
        waitForToast("Please Enter Password");
        RegistrationActivity taken = fill("Again", "9876543210", "pass1", "1111");
        waitForToast("Mobile number already registered");
        EditText mobile = taken.findViewById(R.id.et_login_mobile);
        // The refused number stays in the field.
        assertEquals("9876543210", mobile.getText().toString());
    }
}
