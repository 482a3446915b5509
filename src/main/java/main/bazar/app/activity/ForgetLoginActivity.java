/*
 * Checks the mobile and new password locally, then sends them through `ForgetPasswordRepo` with
 * this activity as the callback. On a "success" status it stores the returned details and member
 * id, then hands over to `LoginOTPActivity`. The progress dialog opened on submit is dismissed in
 * `forgetPasswordResponse` whatever the outcome, so each send relies on exactly one callback to
 * close it.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityForgetLoginBinding;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ForgetPasswordRepo;
import main.bazar.app.utils.ProDialog;

/**
 * Takes the member's mobile and a new password. The server sends an OTP, which LoginOTPActivity
 * verifies; the new password applies once the OTP is verified.
 */
public class ForgetLoginActivity extends AppCompatActivity implements ForgetPasswordRepo.ApiCallback {
    ActivityForgetLoginBinding binding;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(ForgetLoginActivity.this);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = binding.etMobile.getText().toString();
                String password = binding.etPassword.getText().toString();
                // Only the length is checked here, so any ten characters pass this test. The
                // mobile check runs before the password check, so with both wrong only the mobile
                // message shows.
                if (mobile.length() != 10) {
                    SharedData.toastError(ForgetLoginActivity.this, "Enter valid mobile number");
                } else if (password.isEmpty()) {
                    SharedData.toastError(ForgetLoginActivity.this, "Enter password");
                } else {
                    proDialog.ShowDialog();
                    // The reply arrives in `forgetPasswordResponse`, which is what closes the
                    // progress dialog shown just above.
                    ForgetPasswordRepo.sendOtp(mobile, password, ForgetLoginActivity.this);
                }
            }
        });
    }

    @Override
    public void forgetPasswordResponse(LoginDetails details, String error) {
        proDialog.DismissDialog();
        // A null details means no usable reply, and error carries the message. Otherwise the
        // server's status decides, compared without case, so "SUCCESS" also passes.
        if (details == null) {
            SharedData.toastError(ForgetLoginActivity.this, error);
        } else if ("success".equalsIgnoreCase(details.getStatus())) {
            // LoginOTPActivity reads the mobile and name from loginDetails, MPinActivity the id.
            SharedData.loginDetails = details;
            // The id is saved before `LoginOTPActivity` starts, so it is already stored when later
            // screens read it.
            SharedPrefs.setData(ForgetLoginActivity.this, SharedPrefs.keyUserID, details.getMember_id());
            startActivity(new Intent(ForgetLoginActivity.this, LoginOTPActivity.class));
            // Finishing removes this form from the back stack, so going back from the OTP screen
            // does not return to it.
            finish();
        } else {
            // A reply with any other status leaves the form filled, and the server's message is
            // shown.
            SharedData.toastError(ForgetLoginActivity.this, details.getMsg());
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
