/*
 * Keeps the most recently resumed activity in a static field through lifecycle callbacks, so
 * `show` can be called without a reference to any screen. The constructor has to run once with the
 * Application before `show` has any activity to use. Both static fields are cleared when their
 * activity is destroyed.
 */
package main.bazar.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import main.bazar.app.utils.SessionExpiredDialog;

/**
 * Keeps the resumed activity so that the repo layer can show SessionExpiredDialog on it when the
 * server no longer accepts the member id.
 */
public class SessionExpired implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on every resume. It is cleared only when that same activity is destroyed, so a paused
     * but living activity stays the target.
     */
    private static Activity currentActivity;
    // The activity the dialog was last shown on, so parallel replies show it only once.
    private static Activity shownOn;

    public SessionExpired(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * `shownOn` is set before the dialog is posted, so a second call for the same activity returns
     * at once, even before the first dialog appears.
     */
    public static void show() {
        Activity activity = currentActivity;
        if (activity == null || activity == shownOn) {
            return;
        }
        shownOn = activity;
        activity.runOnUiThread(() -> {
            // An activity that began finishing between the post and the run gets no dialog, though
            // `shownOn` still records it.
            if (!activity.isFinishing()) {
                new SessionExpiredDialog(activity).ShowDialog();
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check stops an older activity's late destruction from clearing a newer
        // resumed one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // This releases the reference, so the destroyed activity is not held by the static field.
        if (shownOn == activity) {
            shownOn = null;
        }
    }
}
