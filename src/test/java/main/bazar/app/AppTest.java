package main.bazar.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import main.bazar.app.activity.HomeActivity;
import main.bazar.app.activity.LoginActivity;
import main.bazar.app.activity.MPinActivity;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.utils.Constants;
import stub.server.BazarServer;

/** Runs the app under Robolectric against one stand-in server, started before MainApp. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BazarServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BazarServer.start(0);
        }
        Constants.domain = server.domain();
    }

    @Before
    public void resetState() {
        // The app keeps its session in statics; each test starts as a fresh process would.
        SharedData.userData = null;
        SharedData.profileDetails = null;
        SharedData.loginDetails = null;
        SharedData.selectedMarket = null;
        SharedData.selectedStarLineMarket = null;
        SharedData.selectedDelhiMarket = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Idles the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next started activity, which must be of the given type. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(type, intent);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Logs in through the login and MPIN screens as the member types it, ending on HomeActivity. */
    protected static HomeActivity login(String mobile, String password, String mpin) {
        LoginActivity login = start(LoginActivity.class);
        waitFor(() -> SharedData.adminData != null);
        type(login.findViewById(R.id.login_mobile), mobile);
        type(login.findViewById(R.id.passEv), password);
        login.findViewById(R.id.loginGetOtpTv).performClick();
        MPinActivity pin = follow(login, MPinActivity.class);
        type(pin.findViewById(R.id.etMpin), mpin);
        return follow(pin, HomeActivity.class);
    }
}
