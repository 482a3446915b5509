/*
 * Holds one reusable Dialog from the pro_dialog layout whose show and dismiss calls are guarded,
 * so repeated calls do nothing.
 */
package main.bazar.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import main.bazar.app.R;

public class ProDialog {

    Dialog dialog;
    Activity activity;

    public ProDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.pro_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Skips when already visible or when the activity is destroyed, since showing a window for a
     * destroyed activity can throw.
     */
    public void ShowDialog() {
        if (dialog != null) {
            if (!dialog.isShowing() && !activity.isDestroyed()) {
                dialog.show();
            }
        }
    }


    /**
     * Acts only on a visible dialog whose activity is still alive; otherwise it is a no-op.
     */
    public void DismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

}
