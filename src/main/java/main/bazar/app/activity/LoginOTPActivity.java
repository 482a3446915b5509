/*
 * Collects an OTP across four boxes for the account in SharedData.loginDetails and sends it for
 * verification, with a countdown before a resend is allowed. Each box moves focus forward as text
 * is typed and back when it becomes empty. A change to the fourth box, or the verify button, joins
 * the boxes and calls VerifyOtpRepo. On success the login is saved to SharedPrefs and MPinActivity
 * opens. The resend button appears once the countdown ends, calls ResendOtpRepo, and restarts the
 * countdown on success.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityLoginOtpBinding;
import main.bazar.app.model.details.ResendOtpDetails;
import main.bazar.app.model.details.VerifyOtpDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ResendOtpRepo;
import main.bazar.app.mvvm.main.VerifyOtpRepo;
import main.bazar.app.utils.ProDialog;

public class LoginOTPActivity extends AppCompatActivity implements VerifyOtpRepo.ApiCallBack, ResendOtpRepo.ApiCallBack {
    ActivityLoginOtpBinding binding;
    ProDialog proDialog;
    Gson gson = new Gson();
    /**
     * otp is rebuilt from the boxes before each send. mobile is captured once in onCreate and used
     * only for resend, while verify reads the number from SharedData again.
     */
    String otp, mobile;
    /**
     * The number shown in the countdown text; reset to 30 whenever the countdown restarts.
     */
    int count = 30;
    // The running countdown; cancelled when the screen is destroyed.
    CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mobile = SharedData.loginDetails.getMobile();
        binding.etUserMobile.setText("Please enter the otp sent on " + SharedData.loginDetails.getMobile());
        proDialog = new ProDialog(LoginOTPActivity.this);
        countDownTimerMethod();
        binding.otpOne.setFocusable(true);

        binding.otpOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged fires before the edit is applied, so the typed character still
                // lands in box one while focus moves on to box two. It also fires on deletion,
                // which is why onTextChanged then checks whether the box has emptied.
                binding.otpTwo.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.otpOne.getText().toString().isEmpty()) binding.otpOne.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.otpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.otpThree.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing box two sends focus back to box one, undoing the forward move just made
                // in beforeTextChanged.
                if (binding.otpTwo.getText().toString().isEmpty()) binding.otpOne.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.otpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.otpFour.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.otpThree.getText().toString().isEmpty()) binding.otpTwo.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Box four has no next box, so it only moves focus back when cleared; its afterTextChanged
        // sends the code.
        binding.otpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.otpFour.getText().toString().isEmpty()) binding.otpThree.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are joined in order; for example 1, 2, 3, 4 gives "1234". Because any
                // change to box four runs this, clearing box four also shows the prompt.
                otp = binding.otpOne.getText().toString() + binding.otpTwo.getText().toString() + binding.otpThree.getText().toString() + binding.otpFour.getText().toString();
                // The request goes out only when all four boxes have text. Otherwise the "Please
                // enter OTP" prompt appears.
                if (!binding.otpOne.getText().toString().isEmpty() && !binding.otpTwo.getText().toString().isEmpty() && !binding.otpThree.getText().toString().isEmpty() && !binding.otpFour.getText().toString().isEmpty()) {

                    proDialog.ShowDialog();
                    // Sends the name and mobile from SharedData with the flag "1"; the resend call
                    // passes "0" instead.
                    VerifyOtpRepo.verifyOtpDetails(SharedData.loginDetails.getName(), SharedData.loginDetails.getMobile(), otp, "1", LoginOTPActivity.this);

                } else {
                    SharedData.toastError(LoginOTPActivity.this, "Please enter OTP");

                }
            }
        });

        binding.logVerifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp = binding.otpOne.getText().toString() + binding.otpTwo.getText().toString() + binding.otpThree.getText().toString() + binding.otpFour.getText().toString();

                // Same check as box four's watcher, so the button can retry a complete OTP without
                // editing any box.
                if (!binding.otpOne.getText().toString().isEmpty() && !binding.otpTwo.getText().toString().isEmpty() && !binding.otpThree.getText().toString().isEmpty() && !binding.otpFour.getText().toString().isEmpty()) {

                    proDialog.ShowDialog();
                    VerifyOtpRepo.verifyOtpDetails(SharedData.loginDetails.getName(), SharedData.loginDetails.getMobile(), otp, "1", LoginOTPActivity.this);
                } else {
                    SharedData.toastError(LoginOTPActivity.this, "Please enter OTP");
                }
            }
        });

        binding.resendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ResendOtpRepo.resendOtpDetails(SharedData.loginDetails.getName(), mobile, "0", LoginOTPActivity.this);
            }
        });

    }

    public void countDownTimerMethod() {

        // Resets the shown number before a new timer starts, so each resend counts down from 30
        // again.
        count = 30;

        timer = new CountDownTimer(31000, 1000) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {
                // Each tick hides and disables resend, so it stays unavailable until onFinish
                // shows and enables it.
                binding.remainingTv.setVisibility(View.VISIBLE);
                binding.resendOtpTv.setVisibility(View.GONE);
                binding.remainingTv.setText(android.text.Html.fromHtml("<font color=#ACADB7>Time Remaining: </font>" + "<font color=#000000>" + String.valueOf(count) + "</font>"));
                binding.resendOtpTv.setEnabled(false);
                count--;
            }

            public void onFinish() {
                binding.resendOtpTv.setVisibility(View.VISIBLE);
                binding.remainingTv.setVisibility(View.GONE);
                binding.resendOtpTv.setEnabled(true);
                binding.resendOtpTv.setText("Resend");

            }
        }.start();

    }

    @Override
    public void verifyOtpResponse(VerifyOtpDetails verifyOtpDetails, String error) {
        proDialog.DismissDialog();
        // Opens MPinActivity without finishing, so back returns to this OTP screen.
        if (verifyOtpDetails.getStatus().equalsIgnoreCase("success")) {
            String storeobj = gson.toJson(SharedData.loginDetails);
            SharedPrefs.setData(LoginOTPActivity.this, SharedPrefs.keyIsLoggedIn, "1");
            SharedPrefs.setData(LoginOTPActivity.this, SharedPrefs.keyLoginDetails, storeobj);
            startActivity(new Intent(LoginOTPActivity.this, MPinActivity.class));
            LoginOTPActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } else {
            SharedData.toastError(LoginOTPActivity.this, "Otp Incorrect");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing into this screen's views after it is destroyed.
        timer.cancel();
    }

    /**
     * Every close uses the fade animation, including the back navigation after an existing-user
     * response.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void resendOtpResponse(ResendOtpDetails resendOtpDetails, String error) {
        // There are three outcomes. "success" in any letter case restarts the countdown. Exactly
        // "Incorrect" shows the existing-user message and goes back. Any other status, for example
        // "FAILURE" or a lowercase "incorrect", shows the invalid OTP message.
        if (resendOtpDetails.getStatus().equalsIgnoreCase("success")) {
            SharedData.toastSuccess(LoginOTPActivity.this, "Otp Resend Successfully");
            countDownTimerMethod();
        } else if (!resendOtpDetails.getStatus().equals("Incorrect")) {
            SharedData.toastError(LoginOTPActivity.this, "You enter invalid OTP");
        } else {
            SharedData.toastError(LoginOTPActivity.this, "User already exist");
            onBackPressed();
        }
    }
}
