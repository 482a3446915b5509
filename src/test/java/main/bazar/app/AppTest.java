/*
 * Base for the app's Robolectric tests. One BazarServer is started per JVM and kept in a static
 * for every subclass, and Constants.domain is pointed at it before screens build requests. Before
 * each test, the SharedData session statics are cleared. After each, the test waits until
 * Retrofit's OkHttp dispatcher has no running or queued calls, so no reply lands in a later test.
 * The helpers drive the UI: waitFor polls the main looper, start/follow open the activities the
 * app launches, and login types through the login and MPIN screens. newMember and api talk to the
 * server over plain HTTP, outside the app.
 */
package main.bazar.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import main.bazar.app.activity.HomeActivity;
import main.bazar.app.activity.LoginActivity;
import main.bazar.app.activity.MPinActivity;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.ApiClient;
import main.bazar.app.utils.Constants;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stub.server.BazarServer;

/** Runs the app under Robolectric against one stand-in server, started before MainApp. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all test classes, so members and settings made by one test stay for the next;
     * tests use distinct mobile numbers and restore any setting they change.
     */
    protected static BazarServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class starts it; later classes reuse the same instance.
        if (server == null) {
            server = BazarServer.start(0);
        }
        // The address comes from the server itself rather than a fixed port, and replaces the
        // default set in Constants.
        Constants.domain = server.domain();
    }

    @Before
    public void resetState() {
        // The app keeps its session in statics; each test starts as a fresh process would.
        SharedData.userData = null;
        // Set again by this run's MainApp (login() waits for it).
        SharedData.adminData = null;
        SharedData.profileDetails = null;
        SharedData.loginDetails = null;
        SharedData.selectedMarket = null;
        SharedData.selectedStarLineMarket = null;
        SharedData.selectedDelhiMarket = null;
        server.failCalls();
        // ShadowMediaPlayer needs media info for each data source it is given; this reports every
        // source as 300 ms long with no preparation delay, so screens that play sound can prepare
        // it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void settle() {
        // Server answers still in flight arrive now, not in the next test (whose statics are reset):
        // a late admin answer there would stand in for the one that login() waits for.
        Dispatcher calls;
        // Reaches through the Retrofit service proxy: its invocation handler's enclosing Retrofit
        // (the synthetic this$0 field), then the OkHttpClient call factory and its Dispatcher. A
        // reflective failure becomes an AssertionError, so the test fails instead of leaking
        // calls.
        try {
            Object handler = Proxy.getInvocationHandler(ApiClient.service());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Running plus queued equal to 0 means every request has finished on its worker thread.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Finished calls post their callbacks to the main thread; idling here runs them now.
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds with a 20 ms sleep, about 8 s of real time. The looper is idled before
        // each check so posted callbacks have run. The timeout message carries the latest toast,
        // where the screens show their refusals and errors.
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
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first requests exist on return.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(Activity from) {
        // A one-slot array lets the lambda store the intent. getNextStartedActivity removes it
        // from the queue, so a second call waits for the next start.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next started activity, which must be of the given type. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // Fails with the class actually started. On a match, a new activity is built from that
        // same intent, so its extras reach it; the old screen is not finished by this.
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

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The item view at an adapter position, scrolled to and laid out. */
    protected static View item(RecyclerView list, int pos) {
        // Scroll only when the position is not bound yet. Each poll then advances the looper by 16
        // ms, about one frame, so RecyclerView can lay out the scrolled items.
        if (list.findViewHolderForAdapterPosition(pos) == null) list.scrollToPosition(pos);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(pos) != null;
        });
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static void typeOtp(Activity screen, String code) {
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        // The code needs at least four characters, one per box; a shorter one makes substring
        // throw.
        for (int i = 0; i < 4; i++) {
            type(screen.findViewById(boxes[i]), code.substring(i, i + 1));
        }
    }

    /** Resend shows only after the 30 s countdown, then sends a new OTP. */
    protected static void resendAfterCountdown(Activity otp) {
        View resend = otp.findViewById(R.id.resend_otp_tv);
        assertEquals(View.GONE, resend.getVisibility());
        // Advances looper time by 31 s, so a 30 s countdown ends without real waiting.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        waitForToast("Otp Resend Successfully");
    }

    /** Logs in through the login and MPIN screens as the member types it, ending on HomeActivity. */
    protected static HomeActivity login(String mobile, String password, String mpin) {
        // The admin record loaded by MainApp must be present before the login screen starts.
        waitFor(() -> SharedData.adminData != null);
        AdminData appAdmin = SharedData.adminData;
        LoginActivity login = start(LoginActivity.class);
        // The screen's own admin answer; arriving after the login, it would open MPinActivity twice.
        waitFor(() -> SharedData.adminData != appAdmin);
        type(login.findViewById(R.id.login_mobile), mobile);
        type(login.findViewById(R.id.passEv), password);
        login.findViewById(R.id.loginGetOtpTv).performClick();
        MPinActivity pin = follow(login, MPinActivity.class);
        // No button is pressed; setText fires the field's listeners, and the MPIN screen moves on
        // to HomeActivity by itself.
        type(pin.findViewById(R.id.etMpin), mpin);
        return follow(pin, HomeActivity.class);
    }

    /** Registers a member (password pass123, MPIN 1111) on the server, credits a paid order of wallet points, returns its id. */
    protected static String newMember(String name, String mobile, int wallet) {
        // register replies with member_id, which later api calls and tests use as userId.
        String id = api("register", "name", name, "mobile", mobile, "password", "pass123", "mpin", "1111").get("member_id").getAsString();
        // A wallet of 0 creates no order. Otherwise the order is marked paid on the server
        // directly, e.g. 2000 later shows as ₹2000 on the withdraw screen.
        if (wallet > 0) {
            server.markOrderPaid(api("createOrder", "userId", id, "amount", "" + wallet, "method", "upi").get("order_id").getAsString());
        }
        return id;
    }

    /** Posts form fields (name, value, ...) to the server's api/<name>, as another device would. */
    protected static JsonObject api(String name, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                // fields alternate name, value; an odd count throws
                // ArrayIndexOutOfBoundsException. Only values are URL-encoded, names go as given.
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server.domain() + "api/" + name).openConnection();
            // Writing a body turns the request into a POST.
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The reply must be a JSON object. An error status makes getInputStream throw, which
            // is wrapped in a RuntimeException.
            return new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
