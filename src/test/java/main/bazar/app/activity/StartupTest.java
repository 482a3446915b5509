/*
 * Checks where the launcher screen sends the member: to registration on a fresh install, to MPIN
 * or home when a login is saved, and nowhere when the admin request fails or the server reports
 * another app version. Each case starts SplashActivity, and routedFrom advances the main looper
 * until a next screen is queued. SharedData and the test server's settings are set or restored
 * around each start.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;

public class StartupTest extends AppTest {

    /** Starts the launcher and returns the screen it opens once its 500 ms wait has passed. */
    private static String routedFrom(SplashActivity splash) {
        // The caller has already started the splash. Each poll advances the looper by 500 ms, so a
        // delayed start is reached without a fixed sleep.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // peek leaves the intent queued and get then takes it, so the next check on this splash
        // starts from an empty queue.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newInstallGoesToRegistration() {
        // A failed admin request is shown, and the splash goes nowhere.
        server.failCalls("admin");
        SplashActivity failed = start(SplashActivity.class);
        waitForToast("Server error 500");
        // A second of idle time is longer than the 500 ms wait, so any start would already be
        // queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(failed).getNextStartedActivity());
        // failCalls with no names is called before the second start, which is expected to reach
        // the admin data.
        server.failCalls();

        SplashActivity splash = start(SplashActivity.class);
        assertEquals(RegistrationActivity.class.getName(), routedFrom(splash));
        // The admin data from the successful request is kept in SharedData.
        assertEquals("9000000001", SharedData.adminData.getWhatsapp_number());
    }

    @Test
    public void savedSessionLoadsProfileThenMpinOrHome() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefs.setData(app, SharedPrefs.keyIsLoggedIn, "1");
        SharedPrefs.setData(app, SharedPrefs.keyLoginDetails, "{\"status\":\"success\",\"member_id\":\"1001\"}");

        assertEquals(MPinActivity.class.getName(), routedFrom(start(SplashActivity.class)));
        assertEquals("Demo Player", SharedData.profileDetails.getMember_name());

        server.setSetting("isMpinEnable", "0");
        try {
            // Clearing the profile makes the next assertion prove that this start loaded it again.
            SharedData.profileDetails = null;
            assertEquals(HomeActivity.class.getName(), routedFrom(start(SplashActivity.class)));
            assertEquals("9876543210", SharedData.profileDetails.getMember_mobile());
        } finally {
            server.setSetting("isMpinEnable", "1");
        }
    }

    @Test
    public void otherServerVersionShowsUpdateDialogThatOpensTheLink() {
        server.setSetting("appVersion", "2.1");
        try {
            SplashActivity splash = start(SplashActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.installBtn).performClick();
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.domain() + "page/update", view.getDataString());
            // The start-up chain stops at the dialog: no next screen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.setSetting("appVersion", "2.0");
        }
    }
}
