// Starts the app the way a user does, in its host Robolectric: the stand-in server from stubs/,
// then the manifest's launcher activity with MainApp as the Application; prints each screen it
// reaches with its visible texts. Run through the README's start command (not a test).
package stub.run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import main.bazar.app.utils.Constants;
import stub.server.BazarServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static BazarServer server;

    // Runs before Robolectric creates MainApp, so the app starts against the stand-in server.
    @BeforeClass
    public static void startServer() throws Exception {
        server = BazarServer.start(Integer.getInteger("bazar.port", 0));
        Constants.domain = server.domain();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("main.bazar.app");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int screens = 0; activity != null && screens < 10; screens++) {
            settle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("   " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
