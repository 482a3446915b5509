/*
 * Checks what the app does once the logged-in member is deleted on the server: each screen that
 * then asks the server shows session_expired_dialog. Its logout button finishes that screen and
 * opens MPinActivity, or SplashActivity when the server's isMpinEnable setting is "0". logOutFrom
 * finds the dialog that belongs to a given screen, presses it and returns the class that was
 * started next.
 */
package main.bazar.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import main.bazar.app.activity.HomeActivity;
import main.bazar.app.activity.MPinActivity;
import main.bazar.app.activity.NotificationActivity;
import main.bazar.app.activity.SplashActivity;
import main.bazar.app.mvvm.common.SharedData;

public class SessionExpiredTest extends AppTest {

    /** Waits for session_expired_dialog on the screen, presses its button, returns the next screen. */
    private static String logOutFrom(Activity screen) {
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dialogs from earlier screens stay in the shown list, so a match needs the dialog
                // to be showing, to have this exact activity as base context and to have the
                // logout button.
                if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen && d.findViewById(R.id.dialog_logout_btn) != null) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        shown[0].findViewById(R.id.dialog_logout_btn).performClick();
        // The screen must finish at the press, before the next one is read.
        assertTrue(screen.isFinishing());
        return nextStarted(screen).getComponent().getClassName();
    }

    @Test
    public void deletedAccountShowsSessionExpiredOnTheCurrentScreen() {
        String id = newMember("Gone Player", "7411000031", 0);
        HomeActivity home = login("7411000031", "pass123", "1111");
        // The home screen's own user load must finish before the account is deleted, so only later
        // requests meet the deleted member.
        waitFor(() -> SharedData.userData != null);
        api("deleteAccount", "userId", id);

        // The screens behind the dialog get no answer, so none of them throws.
        home.findViewById(R.id.notiBtn).performClick();
        NotificationActivity bell = follow(home, NotificationActivity.class);
        assertEquals(MPinActivity.class.getName(), logOutFrom(bell));
        // A fresh MPIN screen: typing the right MPIN makes it ask the server, which now refuses,
        // so the dialog shows on the PIN screen itself.
        MPinActivity pin = start(MPinActivity.class);
        type(pin.findViewById(R.id.etMpin), "1111");
        assertEquals(MPinActivity.class.getName(), logOutFrom(pin));

        // With MPIN off, the app reopened on the saved session is sent back to the splash.
        server.setSetting("isMpinEnable", "0");
        // The setting lives on the shared server, so finally restores it even when an assertion
        // fails.
        try {
            SplashActivity splash = start(SplashActivity.class);
            // The splash's admin fetch must carry the new setting before its dialog decides where
            // to go.
            waitFor(() -> "0".equals(SharedData.adminData.getIsMpinEnable()));
            assertEquals(SplashActivity.class.getName(), logOutFrom(splash));
        } finally {
            server.setSetting("isMpinEnable", "1");
        }
    }
}
