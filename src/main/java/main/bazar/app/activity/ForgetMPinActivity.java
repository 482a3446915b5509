/*
 * Posts the stored member id, the account password and a new MPIN through `ForgetMPinRepo`.
 * `forgetMpinResponse` closes the progress dialog and either shows the error or toasts success and
 * finishes. A member id must already be in `SharedPrefs`, such as the one `ForgetLoginActivity`
 * saves, for the request to name a member.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityForgetMpinBinding;
import main.bazar.app.model.details.CommonResponseDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ForgetMPinRepo;
import main.bazar.app.utils.ProDialog;

/**
 * Sets a new 4-digit MPIN for the stored member after the account password is confirmed by the
 * server, then returns to MPinActivity.
 */
public class ForgetMPinActivity extends AppCompatActivity implements ForgetMPinRepo.ApiCallback {
    ActivityForgetMpinBinding binding;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetMpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(ForgetMPinActivity.this);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = binding.etPassword.getText().toString();
                String mpin = binding.etMpin.getText().toString();
                // The password is checked first, so with both fields wrong only "Enter password"
                // shows. The MPIN must be exactly four characters, so "123" or "12345" is
                // rejected.
                if (password.isEmpty()) {
                    SharedData.toastError(ForgetMPinActivity.this, "Enter password");
                } else if (mpin.length() != 4) {
                    SharedData.toastError(ForgetMPinActivity.this, "Enter 4 digit MPIN");
                } else {
                    proDialog.ShowDialog();
                    // The id is read at submit time rather than in `onCreate`, so whatever is
                    // stored when the button is pressed is what gets sent.
                    ForgetMPinRepo.postNewMpin(SharedPrefs.getData(ForgetMPinActivity.this, SharedPrefs.keyUserID), password, mpin, ForgetMPinActivity.this);
                }
            }
        });
    }

    @Override
    public void forgetMpinResponse(CommonResponseDetails details, String error) {
        proDialog.DismissDialog();
        // Null details means the request failed, and error holds the text to show.
        if (details == null) {
            SharedData.toastError(ForgetMPinActivity.this, error);
        } else if ("success".equalsIgnoreCase(details.getStatus())) {
            SharedData.toastSuccess(ForgetMPinActivity.this, "MPIN changed successfully");
            // Only a success closes the screen. A refusal from the server leaves the entered
            // values for another try.
            finish();
        } else {
            SharedData.toastError(ForgetMPinActivity.this, details.getMsg());
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
