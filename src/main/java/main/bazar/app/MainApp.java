/*
 * Sets up the app at startup: initializes Firebase, sets OneSignal logging to verbose, asks
 * AdminRepo for the admin settings and creates a SessionExpired helper. Push setup finishes in the
 * admin callback. There, an empty error string means success, the first admin record becomes the
 * shared admin data, its OneSignal id starts push, and the notification permission prompt follows.
 */
package main.bazar.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import main.bazar.app.model.data.AdminData;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.AdminRepo;

public class MainApp extends Application implements AdminRepo.ApiCallBack {

    SessionExpired sessionExpired;

    private static String ONESIGNAL_APP_ID = "";
    public static long mLastClickTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);

        // Verbose Logging set to help debug issues.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        AdminRepo.getAdminDetails(this);

        sessionExpired = new SessionExpired(this);

    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String string) {
        if (string.isEmpty()) {
            SharedData.adminData = adminDetails.getAdminData().get(0);
            // Push can only start here because the app id comes from the admin record; the
            // assignment also keeps that id in ONESIGNAL_APP_ID.
            OneSignal.initWithContext(this, ONESIGNAL_APP_ID = adminDetails.getAdminData().get(0).getOnesignal_id());

            // Shows the native Android notification permission prompt.
            OneSignal.getNotifications().requestPermission(false, Continue.none());
        }
    }
}
