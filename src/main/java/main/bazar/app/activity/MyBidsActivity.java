/*
 * Shows the wallet balance and links to the bid and win history screens. The balance comes from
 * the profile JSON cached in shared preferences. When nothing is cached, the profile is fetched,
 * and profileResponse writes the first profile entry back into that cache and shows its balance.
 * Both history links open the same WinHistoryActivity: each first sets the shared
 * selectedHistoryType, then passes a "name" extra of "Bid History" or "Win History".
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityMyBidsBinding;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;

public class MyBidsActivity extends AppCompatActivity implements ProfileRepo.ApiCallback {

    ActivityMyBidsBinding binding;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyBidsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Parsing the cache also sets the shared SharedData.profileDetails. Gson returns null for
        // a null or empty string, which sends control to the network fetch below.
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(MyBidsActivity.this, SharedPrefs.keyProfileDetails), ProfileData.class);
        if (SharedData.profileDetails != null) {
            binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        } else {
            // The fallback reads the user ID from SharedData.userData rather than from
            // preferences, so that object must already be set.
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
        }

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.GameBidHistoryLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity so the type is already in place when the history screen
                // starts.
                SharedData.selectedHistoryType = Constants.HistoryType.BID;
                startActivity(new Intent(MyBidsActivity.this, WinHistoryActivity.class).putExtra("name", "Bid History"));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.gameWinHistoryLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedData.selectedHistoryType = Constants.HistoryType.WIN;
                startActivity(new Intent(MyBidsActivity.this, WinHistoryActivity.class).putExtra("name", "Win History"));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String errorMsg) {
        if (errorMsg.isEmpty()) {
            // Only the first profile entry is cached and shown. Once it is cached, the next
            // opening of this screen skips the fetch.
            String json = gson.toJson(profileDetails.getProfile_details().get(0));
            SharedPrefs.setData(MyBidsActivity.this, SharedPrefs.keyProfileDetails, json);
            binding.walletTv.setText(getString(R.string.rs) + profileDetails.getProfile_details().get(0).getMember_wallet_balance());
        } else {
            SharedData.toastError(MyBidsActivity.this, "Please try again");
        }
    }
}
