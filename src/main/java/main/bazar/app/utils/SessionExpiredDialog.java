/*
 * Shows a non-cancelable session-expired notice whose single button is the only way out. Pressing
 * it closes the dialog and picks the next screen from SharedData.adminData. It opens
 * SplashActivity or MPinActivity with a fade transition, then finishes the current activity so
 * Back cannot return to it.
 */
package main.bazar.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import main.bazar.app.R;
import main.bazar.app.activity.MPinActivity;
import main.bazar.app.activity.SplashActivity;
import main.bazar.app.mvvm.common.SharedData;

public class SessionExpiredDialog {
    Dialog dialog;
    Activity activity;

    public SessionExpiredDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.session_expired_dialog);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialog_logout_btn = dialog.findViewById(R.id.dialog_logout_btn);

        dialog_logout_btn.setOnClickListener(v -> {
            dialog.dismiss();
            // An isMpinEnable value of "0" routes to SplashActivity; any other value goes to
            // MPinActivity.
            if(SharedData.adminData.getIsMpinEnable().equals("0")){
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // overridePendingTransition must come right after startActivity for the fade to
                // apply to this switch.
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                activity.finish();
            }else {
                activity.startActivity(new Intent(activity, MPinActivity.class));
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                activity.finish();
            }
        });
    }

    public void ShowDialog() {
        dialog.show();
    }


    public void DismissDialog() {
        dialog.dismiss();
    }
}
