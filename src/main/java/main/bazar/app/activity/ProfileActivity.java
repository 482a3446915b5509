/*
 * Fills the user's name and phone from the shared user data and at the same time asks the profile
 * repository for full profile details. The repository answers through profileResponse. That method
 * keeps the first profile entry in shared state and saves it as JSON in shared preferences, where
 * other screens can read it. The fetched profile is not displayed here; the visible fields come
 * only from SharedData.userData, which must already be set when onCreate runs.
 */
package main.bazar.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityProfileBinding;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class ProfileActivity extends AppCompatActivity implements ProfileRepo.ApiCallback {
    ActivityProfileBinding binding;
    Gson gson = new Gson();
    ProDialog proDialog;
    ArrayList<Constants.PaymentMethod> enabledPaymentTypes;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        proDialog = new ProDialog(ProfileActivity.this);
        enabledPaymentTypes = new ArrayList<>();
        // The request goes out before the fields are filled; its result arrives later through
        // profileResponse, which this activity implements.
        ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), ProfileActivity.this);
        loadAppBar();
        setupUI();
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes every close that goes through it, back navigation included, use
        // the fade transition.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public void loadAppBar() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    void setupUI() {
        binding.etUserName.setText(SharedData.userData.getUsrname());
        binding.etMobileNumber.setText(SharedData.userData.getPhone());
        // The phone field stays editable only while no phone is stored; a stored number such as
        // "9876543210" gives setEnabled(false) and locks it.
        binding.etMobileNumber.setEnabled(binding.etMobileNumber.getText().toString().isEmpty());
    }

    @Override
    public void profileResponse(ProfileDetails response, String error) {
        proDialog.DismissDialog();
        // A null response means the call failed. The repository's error text is shown when it has
        // one, otherwise a generic message.
        if (response == null) {
            if (!error.isEmpty()) {
                SharedData.toastError(ProfileActivity.this, error);
            } else {
                SharedData.toastError(ProfileActivity.this, "Something went wrong, Please try again!");
            }
        } else {
            // Only the first profile entry is kept; an empty list leaves the previously cached
            // profile as it was.
            if (response.getProfile_details().size() != 0) {
                SharedData.profileDetails = response.getProfile_details().get(0);
                String profileDetails = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(ProfileActivity.this, SharedPrefs.keyProfileDetails, profileDetails);
            }
        }
    }
}
