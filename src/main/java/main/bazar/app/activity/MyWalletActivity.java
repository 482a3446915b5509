/*
 * Shows the wallet balance, the wallet transaction list and links to add funds, withdraw and
 * manage payment details. loadUI reads the balance from the cached profile JSON, or fetches the
 * profile when nothing is cached, and then asks HistoryRepo for the WALLET history. That reply
 * arrives in bettingHistoryResponse, which hands the list to a new adapter on the UI thread.
 * Payment rows are hidden by flags in SharedData.adminData, so that object and SharedData.userData
 * must be set before this screen opens. The progress dialog is created before loadUI runs, so the
 * history callback has a dialog to dismiss.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.adapter.WalletStatementListAdapter;
import main.bazar.app.databinding.ActivityMyWalletBinding;
import main.bazar.app.model.TransectionHistory;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.BettingHistoryDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.HistoryRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class MyWalletActivity extends AppCompatActivity implements HistoryRepo.ApiCallback, ProfileRepo.ApiCallback {

    ActivityMyWalletBinding binding;
    ProDialog proDialog;
    /**
     * Filled from the history reply and read by loadBettingHistoryList; it is null until that
     * reply arrives.
     */
    ArrayList<TransectionHistory> historyList;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(MyWalletActivity.this);
        loadUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    void loadUI() {
        // Gson gives null when nothing is cached, which triggers the profile fetch. A cached
        // balance is shown as stored, without a network call.
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(MyWalletActivity.this, SharedPrefs.keyProfileDetails), ProfileData.class);
        if (SharedData.profileDetails != null) {
            // For example, a cached balance of 250 shows as "250 pts".
            binding.tvBalance.setText(SharedData.profileDetails.getMember_wallet_balance() + " pts");
        } else {
            ProfileRepo.getProfileDetails(SharedPrefs.getData(MyWalletActivity.this, SharedPrefs.keyUserID), this);
        }

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The reply to this request is delivered to bettingHistoryResponse.
        HistoryRepo.postHistoryDetails(Constants.HistoryType.WALLET, SharedData.userData.getUser_id(), "", "", this);
        // Only the exact string "0" hides a row; "1" or null leaves it visible. Calling equals on
        // the literal avoids a null dereference when the flag is missing.
        if ("0".equals(SharedData.adminData.getIs_paytm_enabled())) {
            binding.tvManagePaytm.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_gpay_enable())) {
            binding.tvManageGPay.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_phonepe_enable())) {
            binding.tvManagePhonePe.setVisibility(View.GONE);
        }
        // Each manage row opens the bank and UPI details screen.
        View.OnClickListener manageDetails = view -> startActivity(new Intent(MyWalletActivity.this, BankDetailsActivity.class));
        // One listener is shared by all three rows, so they lead to the same screen, with no
        // transition override.
        binding.tvManagePaytm.setOnClickListener(manageDetails);
        binding.tvManageGPay.setOnClickListener(manageDetails);
        binding.tvManagePhonePe.setOnClickListener(manageDetails);
        binding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWalletActivity.this, WithdrawActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.tvAddFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWalletActivity.this, AddFundActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on each call, which replaces whatever the list
     * showed before.
     */
    private void loadBettingHistoryList() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.listWallet.setLayoutManager(mLayoutManager);
        binding.listWallet.setItemAnimator(new DefaultItemAnimator());
        WalletStatementListAdapter historyAdapter = new WalletStatementListAdapter(historyList);
        binding.listWallet.setAdapter(historyAdapter);
    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails bettingHistoryDetails, String errorMsg) {
        proDialog.DismissDialog();
        // The list is shown only when no error text came back and the status equals "success".
        // Otherwise the list stays empty and no message is shown.
        if (errorMsg == "" && Objects.equals(bettingHistoryDetails.getStatus(), "success")) {
            // runOnUiThread posts the adapter work to the main thread, because RecyclerView
            // changes must run there whichever thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    historyList = bettingHistoryDetails.getTransectionHistoryList();
                    loadBettingHistoryList();
                }
            });
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String errorMsg) {
        // Same handling as the bids screen: cache the first profile entry as JSON and show its
        // balance with the " pts" suffix.
        if (errorMsg.isEmpty()) {
            String json = gson.toJson(profileDetails.getProfile_details().get(0));
            SharedPrefs.setData(MyWalletActivity.this, SharedPrefs.keyProfileDetails, json);
            binding.tvBalance.setText(profileDetails.getProfile_details().get(0).getMember_wallet_balance() + " pts");
        } else {
            SharedData.toastError(MyWalletActivity.this, "Please try again");
        }
    }
}
