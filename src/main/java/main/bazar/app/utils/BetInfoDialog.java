/*
 * Shows a modal summary of pending bids: how many there are, their summed amount, the balance and
 * what would remain, plus a list of the bids. The constructor builds the views once. GetData fills
 * them, wires both buttons and shows the dialog. On submit, the wallet balance in
 * SharedData.profileDetails, not the Balance string, is checked against the total.
 */
package main.bazar.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import main.bazar.app.R;
import main.bazar.app.adapter.BidsListAdapter;
import main.bazar.app.interfaces.onDialogClick;
import main.bazar.app.model.BetListModel;
import main.bazar.app.mvvm.common.SharedData;

public class BetInfoDialog {
    Dialog dialog;
    Activity activity;
    TextView title_dialog, totalBidsTv, totalBidPointTv, BidsBalanceTv, BidsBalancePointTv, cancelBtn, submitBtn;
    /**
     * Sum of bid amounts from the latest GetData call, read later by the submit listener.
     */
    int total;
    RecyclerView betListRc;

    /**
     * Not cancelable, so back presses and outside taps are ignored and only the cancel or submit
     * button closes it.
     */
    public BetInfoDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.bet_info_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        title_dialog = dialog.findViewById(R.id.title_dialog);
        totalBidsTv = dialog.findViewById(R.id.totalBidsTv);
        BidsBalanceTv = dialog.findViewById(R.id.BidsBalanceTv);
        totalBidPointTv = dialog.findViewById(R.id.totalBidPointTv);
        BidsBalancePointTv = dialog.findViewById(R.id.BidsBalancePointTv);
        betListRc = dialog.findViewById(R.id.betListRc);
        cancelBtn = dialog.findViewById(R.id.cancelBtn);
        submitBtn = dialog.findViewById(R.id.submitBtn);

    }


    /**
     * For amounts 100 and 50 with Balance "500", the count shows 2, the total 150 and the
     * remainder 350.
     */
    public void GetData(String session, String Balance, ArrayList<BetListModel> BetArray, onDialogClick onClick) {
        title_dialog.setText(session);
        totalBidPointTv.setText(Balance);
        totalBidsTv.setText(String.valueOf(BetArray.size()));

        total = 0;
        for (int i = 0; i < BetArray.size(); i++) {
            total = total + Integer.valueOf(BetArray.get(i).getAmount());
        }

        // Replaces the Balance text set a few lines up, so this view ends up showing the summed
        // bid amount.
        totalBidPointTv.setText(String.valueOf(total));

        BidsBalanceTv.setText(Balance);
        // Integer.parseInt throws NumberFormatException unless Balance is a plain whole number;
        // the remainder is shown even when negative.
        int b = Integer.parseInt(Balance);
        int beTotal = b - total;
        BidsBalancePointTv.setText(String.valueOf(beTotal));

        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);

        betListRc.setLayoutManager(manager);
        BidsListAdapter bidsListAdapter = new BidsListAdapter(activity, BetArray);
        betListRc.setAdapter(bidsListAdapter);

        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        submitBtn.setOnClickListener(view -> {

            // A zero wallet, or one below the total (120 against 150), shows the error and closes
            // without calling onClick; 150 or more runs onClick and then closes.
            if(SharedData.profileDetails.getMember_wallet_balance()!=0){
                if(SharedData.profileDetails.getMember_wallet_balance()<total){
                    SharedData.toastError(activity, "You do not have enough points in your wallet");
                    dialog.dismiss();
                }
                else{
                    onClick.onClick();
                    dialog.dismiss();
                }
            }else{
                SharedData.toastError(activity, "You do not have enough points in your wallet");
                dialog.dismiss();
            }


        });
        dialog.show();
    }

}
