/*
 * Wraps a Dialog built from the payment layout on a transparent window; ShowDialog and
 * DismissDialog forward straight to show and dismiss, and unlike the bet and session dialogs it
 * keeps the default cancelable behaviour.
 */
package main.bazar.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import main.bazar.app.R;

public class PaymentDialog {
    Dialog dialog;
    Activity activity;

    public PaymentDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.payment_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void ShowDialog() {
        dialog.show();
    }


    public void DismissDialog() {
        dialog.dismiss();
    }

}
