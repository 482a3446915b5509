/*
 * Shows the wallet balance from the cached profile and lists the user's wallet transaction
 * history. onCreate asks HistoryRepo for history of type WALLET, passing empty strings for the two
 * extra parameters. bettingHistoryResponse receives the answer and, on success, builds a
 * ResultAdapter over the returned list. An error or a non-success status leaves the list empty and
 * shows no message.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.adapter.ResultAdapter;
import main.bazar.app.databinding.ActivityResultBinding;
import main.bazar.app.model.TransectionHistory;
import main.bazar.app.model.details.BettingHistoryDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.HistoryRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class ResultActivity extends AppCompatActivity implements HistoryRepo.ApiCallback {
    ActivityResultBinding binding;
    ArrayList<TransectionHistory> historyList;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(ResultActivity.this);
        // The rupee symbol string is put in front of the balance; SharedData.profileDetails must
        // be set before this screen opens.
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        HistoryRepo.postHistoryDetails(Constants.HistoryType.WALLET, SharedData.userData.getUser_id(), "", "", this);
    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails response, String error) {
        proDialog.DismissDialog();
        if (error.isEmpty()) {
            if (Objects.equals(response.getStatus(), "success")) {
                // The list is stored and the RecyclerView is built on the UI thread, because the
                // callback's thread is not known here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyList = response.getTransectionHistoryList();
                        loadBettingHistoryList();
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    private void loadBettingHistoryList() {
        // Each successful response attaches a new layout manager and adapter, which replaces any
        // list shown before.
        binding.statementRv.setLayoutManager(new LinearLayoutManager(this));
        binding.statementRv.setItemAnimator(new DefaultItemAnimator());
        final ResultAdapter historyAdapter = new ResultAdapter(historyList);
        binding.statementRv.setAdapter(historyAdapter);
    }

}
