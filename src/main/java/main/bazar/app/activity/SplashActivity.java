/*
 * Runs the start-up chain that decides which screen comes first. With a connection, it asks for
 * update details. Unless an update dialog is shown, it then fetches admin settings, and for a
 * logged-in user the profile; each request is answered through one of the three callbacks this
 * class implements. Admin data is stored in SharedData and preferences before the profile step
 * reads it to choose between the home and MPIN screens, and users not logged in go to
 * registration. Each move to the next screen goes through loadSplashScreen, which delays it and
 * closes the splash.
 */
package main.bazar.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivitySplashBinding;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.AppUpdateDetails;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.AppUpdateRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class SplashActivity extends AppCompatActivity implements AdminRepo.ApiCallBack, AppUpdateRepo.ApiCallback, ProfileRepo.ApiCallback {
    /**
     * Delay in milliseconds that loadSplashScreen waits before starting the next screen.
     */
    private int TIME_OUT = 500;
    ProDialog proDialog;
    Gson gson = new Gson();
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);

        binding.versionName.setText("Version : 2.0");
        // Without a connection only a toast appears and no request starts, so the chain never
        // reaches a next screen.
        if (Constants.isConnectedToInternet(this))
            checkAppUpdates();
        else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


    public void checkAppUpdates() {
        AppUpdateRepo.getAppUpdateDetails(this);
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // The profile is cached only when the error is empty, the status is anything other than
        // "failure" and the list is non-empty. Just the first entry is kept, both in SharedData
        // and as JSON in preferences.
        if (error.isEmpty() && !Objects.equals(profileDetails.getStatus(), "failure")) {
            if (profileDetails.getProfile_details() != null && !profileDetails.getProfile_details().isEmpty()) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String jsonString = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, jsonString);
            }
        }
        else {
            Log.e("TAG", "profileResponse: " + error);
        }

        // Runs whether or not the profile loaded. It reads adminData, which adminResponse sets
        // before it requests the profile; "0" leads to the home screen and any other value to MPIN
        // entry.
        if (SharedData.adminData.getIsMpinEnable().equals("0")) {
            loadSplashScreen(new Intent(this, HomeActivity.class));
        } else {
            loadSplashScreen(new Intent(this, MPinActivity.class));
        }
    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {
        proDialog.DismissDialog();
        // When error is non-empty, it is shown and no next screen is started from here.
        if (error.isEmpty()) {
            // Only the first admin entry is used; it is saved as JSON and kept in SharedData for
            // later screens.
            String jsonString = gson.toJson(adminDetails.getAdminData().get(0));
            SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, jsonString);
            SharedData.adminData = adminDetails.getAdminData().get(0);
            if (SharedPrefs.getData(this, SharedPrefs.keyIsLoggedIn).equals("1")) {
                // Saved login JSON replaces SharedData.loginDetails only when present. If
                // loginDetails is still null, the stored user ID is sent instead of the member ID.
                if (!SharedPrefs.getData(this, SharedPrefs.keyLoginDetails).isEmpty()) {
                    SharedData.loginDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyLoginDetails), LoginDetails.class);
                }

                if (SharedData.loginDetails != null) {
                    ProfileRepo.getProfileDetails(SharedData.loginDetails.getMember_id(), this);
                } else {
                    ProfileRepo.getProfileDetails(SharedPrefs.getData(this, SharedPrefs.keyUserID), this);

                }

            } else {
                loadSplashScreen(new Intent(this, RegistrationActivity.class));
            }
        } else {
            SharedData.toastError(this, error);
        }

    }

    @Override
    public void appUpdateResponse(AppUpdateDetails appUpdateDetails, String error) {
        // Null details or a status other than "success" go straight to the admin request, so a
        // failed update check does not block start-up.
        if (appUpdateDetails != null) {
            if (appUpdateDetails.getStatus().equalsIgnoreCase("success")) {
                // The server's string must equal "2.0" exactly, so "2.1" or "2.0 " shows the
                // dialog, and the dialog path never requests admin details.
                if (!"2.0".toLowerCase().equals(appUpdateDetails.getAppUpdateDetails())) {
                    SharedData.appUpdateUrl = appUpdateDetails.getAppUpdateUrl();
                    updateDialog(appUpdateDetails.getAppUpdateUrl());
                } else {
                    AdminRepo.getAdminDetails(this);
                }
            } else {
                AdminRepo.getAdminDetails(this);
            }
        } else {
            AdminRepo.getAdminDetails(this);
        }
    }

    // update dialog code start
    public void updateDialog(String updateLink) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.update_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView installBtn = dialog.findViewById(R.id.installBtn);

        installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick an app for the link; the dialog closes, but the
                // start-up chain is not resumed.
                Intent intentApp = new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink));
                startActivity(intentApp);
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Waits TIME_OUT milliseconds, then starts the chosen screen and finishes this one so back
     * does not return to the splash.
     */
    private void loadSplashScreen(Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                finish();
            }
        }, TIME_OUT);
    }
}
