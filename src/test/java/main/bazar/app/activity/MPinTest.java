/*
 * Drives the MPIN screen and the forgot-MPIN screen against the test server: a member id is stored
 * in SharedPrefs before a screen starts, digits are typed, and the result is read from toasts and
 * from which screen opens next. One test changes a fresh member's MPIN, then goes back to the PIN
 * screen, which is still open, to check that the old code now fails and the new one opens home.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedPrefs;

public class MPinTest extends AppTest {

    /**
     * The user id has to be in SharedPrefs before the start, because this helper hands the screen
     * no other member id.
     */
    private static MPinActivity pinScreen(String memberId) {
        SharedPrefs.setData(RuntimeEnvironment.getApplication(), SharedPrefs.keyUserID, memberId);
        return start(MPinActivity.class);
    }

    @Test
    public void rightPinOpensHomeWrongPinIsRefused() {
        MPinActivity pin = pinScreen("1001");
        EditText field = pin.findViewById(R.id.etMpin);
        type(field, "9999");
        waitForToast("Enter Valid Passcode");
        assertNull(shadowOf(pin).getNextStartedActivity());
        type(field, "1234");
        follow(pin, HomeActivity.class);
    }

    @Test
    public void forgotMpinSetsANewOneThatWorks() {
        MPinActivity pin = pinScreen(newMember("Pin Changer", "7411000021", 0));
        pin.findViewById(R.id.tvForgotMpin).performClick();
        ForgetMPinActivity forget = follow(pin, ForgetMPinActivity.class);
        type(forget.findViewById(R.id.etPassword), "pass123");
        type(forget.findViewById(R.id.etMpin), "8642");
        forget.findViewById(R.id.submitBtn).performClick();
        waitForToast("MPIN changed successfully");
        assertTrue(forget.isFinishing());

        EditText field = pin.findViewById(R.id.etMpin);
        // 1111 is the MPIN that PlayGameTest's home helper logs new members in with, so after the
        // change it must be refused.
        type(field, "1111");
        waitForToast("Enter Valid Passcode");
        type(field, "8642");
        follow(pin, HomeActivity.class);
    }

    @Test
    public void forgotMpinRefusals() {
        // This call only stores the member id; the returned PIN screen is not used, and the forget
        // screen is started directly.
        pinScreen("1002");
        ForgetMPinActivity forget = start(ForgetMPinActivity.class);
        EditText password = forget.findViewById(R.id.etPassword);
        EditText mpin = forget.findViewById(R.id.etMpin);
        forget.findViewById(R.id.submitBtn).performClick();
        waitForToast("Enter password");
        type(password, "quiet123");
        type(mpin, "12");
        forget.findViewById(R.id.submitBtn).performClick();
        waitForToast("Enter 4 digit MPIN");
        type(password, "wrong99");
        type(mpin, "8642");
        forget.findViewById(R.id.submitBtn).performClick();
        waitForToast("Wrong password");
        assertTrue(!forget.isFinishing());
    }
}
