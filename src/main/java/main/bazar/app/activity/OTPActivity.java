/*
 * Verifies a four-digit one-time code for a new account, and once it passes, registers the user,
 * logs in and loads the profile before moving on. onCreate reads the name, mobile, pass and mpin
 * extras, starts the countdown and asks SendOTPRepo to send a code. Filling the fourth box or
 * tapping verify sends the four digits to VerifyOtpRepo. Each callback then starts the next
 * request in a fixed chain: verify, registration, login, profile. Login and profile results are
 * kept in SharedData fields and also saved to SharedPrefs as JSON strings, while the countdown
 * decides when the resend link is shown.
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

import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityOtpBinding;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.model.details.RegistrationDetails;
import main.bazar.app.model.details.ResendOtpDetails;
import main.bazar.app.model.details.SendOtpDetails;
import main.bazar.app.model.details.VerifyOtpDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.LoginRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.RegistrationRepo;
import main.bazar.app.mvvm.main.ResendOtpRepo;
import main.bazar.app.mvvm.main.SendOTPRepo;
import main.bazar.app.mvvm.main.VerifyOtpRepo;
import main.bazar.app.utils.ProDialog;

public class OTPActivity extends AppCompatActivity implements
        VerifyOtpRepo.ApiCallBack,
        ResendOtpRepo.ApiCallBack,
        RegistrationRepo.ApiCallback,
        LoginRepo.ApiCallback, ProfileRepo.ApiCallback {
    ActivityOtpBinding binding;
    /**
     * Values from the launching Intent; otp is rebuilt from the four boxes each time a verify
     * request is about to be sent.
     */
    String name, mobile, pass, mpin, otp;
    ProDialog proDialog;
    Gson gson = new Gson();
    /**
     * Seconds shown by the countdown label: onTick displays the value and then decrements it, and
     * countDownTimerMethod resets it to 30.
     */
    int count = 30;
    // The running countdown; cancelled when the screen is destroyed.
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        proDialog = new ProDialog(this);
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        mpin = getIntent().getStringExtra("mpin");
        pass = getIntent().getStringExtra("pass");

        // The "mobile" extra is required here, since isEmpty is called on it directly and a
        // missing extra would make this throw.
        if (!mobile.isEmpty()) {
            binding.etUserMobile.setText("Please enter the otp sent on " + mobile);
        }

        countDownTimerMethod();
        // The reply only chooses between a success toast and an error toast, and getStatus is
        // called on it without a null check, so the response object must be present.
        SendOTPRepo.sendOtpDetails(name, mobile, "0",
                new SendOTPRepo.ApiCallBack() {
                    @Override
                    public void sendOtpResponse(SendOtpDetails sendOtpDetails, String error) {
                        if (sendOtpDetails.getStatus().equalsIgnoreCase("success")) {
                            SharedData.toastSuccess(OTPActivity.this, "Otp Send Successfully");
                        } else {
                            SharedData.toastError(OTPActivity.this, "Username or Mobile Number Already Register");
                        }
                    }
                });

        binding.otpOne.setFocusable(true);


        // Each box's watcher moves focus to the next box as a character is about to be entered,
        // and back to the previous box when its own text becomes empty, so deleting walks focus
        // leftward; for box one the fallback keeps focus on itself.
        binding.otpOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.otpTwo.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.otpOne.getText().toString().isEmpty()) {
                    binding.otpOne.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.otpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.otpThree.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.otpTwo.getText().toString().isEmpty()) {
                    binding.otpOne.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.otpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.otpFour.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.otpThree.getText().toString().isEmpty()) {
                    binding.otpTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.otpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.otpFour.getText().toString().isEmpty()) {
                    binding.otpThree.requestFocus();
                }
            }

            // Box four has no forward move; after any change it rebuilds the code and, only when
            // all four boxes hold text, shows the dialog and starts verification.
            @Override
            public void afterTextChanged(Editable editable) {
                otp = binding.otpOne.getText().toString() + binding.otpTwo.getText().toString() + binding.otpThree.getText().toString() + binding.otpFour.getText().toString();
                // A change that empties box four also reaches this check, so deleting the last
                // digit shows the "Please enter OTP" toast.
                if (binding.otpOne.getText().toString().isEmpty() || binding.otpTwo.getText().toString().isEmpty() || binding.otpThree.getText().toString().isEmpty() || binding.otpFour.getText().toString().isEmpty()) {
                    SharedData.toastError(OTPActivity.this, "Please enter OTP");
                } else {
                    proDialog.ShowDialog();
                    VerifyOtpRepo.verifyOtpDetails(name, mobile, otp, "1", OTPActivity.this);
                }
            }
        });

        binding.verifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same assembly and check as box four's watcher, for users who tap instead; boxes
                // holding 1, 2, 3 and 4 give otp "1234", and a single empty box sends nothing.
                otp = binding.otpOne.getText().toString() +
                        binding.otpTwo.getText().toString() +
                        binding.otpThree.getText().toString() +
                        binding.otpFour.getText().toString();

                if (binding.otpOne.getText().toString().isEmpty()
                        || binding.otpTwo.getText().toString().isEmpty()
                        || binding.otpThree.getText().toString().isEmpty()
                        || binding.otpFour.getText().toString().isEmpty()) {
                    SharedData.toastError(OTPActivity.this, "Please enter OTP");
                } else {
                    proDialog.ShowDialog();
                    VerifyOtpRepo.verifyOtpDetails(name, mobile, otp, "1", OTPActivity.this);
                }
            }
        });

        binding.resendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is not restarted here; resendOtpResponse restarts it only when the
                // resend succeeds.
                ResendOtpRepo.resendOtpDetails(name, mobile, "0", OTPActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void verifyOtpResponse(VerifyOtpDetails verifyOtpDetails, String error) {
        proDialog.DismissDialog();
        if (verifyOtpDetails.getStatus().equalsIgnoreCase("success")) {
            RegistrationRepo.postRegistration(name, mobile, pass, mpin, this);
        } else {
            SharedData.toastError(this, "Otp Incorrect");
        }
    }

    /**
     * Resets count and starts a timer of (30 + 1) * 1000 = 31000 ms that ticks every second. The
     * first tick arrives at start and shows 30, and each later tick shows one less. While ticking,
     * Resend is hidden and disabled; onFinish hides the label and shows an enabled Resend link.
     */
    public void countDownTimerMethod() {
        count = 30;
        timer = new CountDownTimer((count + 1) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.remainingTv.setText(Html.fromHtml("<font color=" + "#ACADB7" + ">" + "Time Remaining: " + "</font>"
                        + "<font color=" + "#000000" + ">" + String.valueOf(count) + "</font>"));
                binding.resendOtpTv.setEnabled(false);
                binding.remainingTv.setVisibility(View.VISIBLE);
                binding.resendOtpTv.setVisibility(View.GONE);
                count--;
            }

            @Override
            public void onFinish() {
                binding.remainingTv.setVisibility(View.GONE);
                binding.resendOtpTv.setVisibility(View.VISIBLE);
                binding.resendOtpTv.setEnabled(true);
                binding.resendOtpTv.setText("Resend");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the views of a screen that is gone; timer
        // is always set in onCreate, so it exists here.
        timer.cancel();
    }

    @Override
    public void resendOtpResponse(ResendOtpDetails resendOtpDetails, String error) {
        // Only status "success" restarts the countdown. A status of exactly "Incorrect" shows the
        // user-exists toast and goes back, and any other status shows the invalid-OTP toast.
        if (resendOtpDetails.getStatus().equalsIgnoreCase("success")) {
            SharedData.toastSuccess(this, "Otp Resend Successfully");
            countDownTimerMethod();
        } else if (!resendOtpDetails.getStatus().equals("Incorrect")) {
            SharedData.toastError(this, "You enter invalid OTP");
        } else {
            SharedData.toastError(this, "User already exist");
            onBackPressed();
        }
    }

    @Override
    public void registrationReponse(RegistrationDetails registrationDetails, String error) {
        // error is read before the details and must be non-null. A status of "failure" shows the
        // server's message; anything else shows the dialog and logs in with mobile and pass,
        // continuing in loginResponse.
        if (!error.isEmpty()) {
            SharedData.toastError(this, error);
        } else {
            if (Objects.equals(registrationDetails.getStatus(), "failure")) {
                SharedData.toastError(this, registrationDetails.getMsg());
            } else {
                proDialog.ShowDialog();
                LoginRepo.getLoginDetails(mobile, pass, this);
            }
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // A null result shows the given error, or a generic message when the error is empty.
        proDialog.DismissDialog();
        if (profileDetails == null) {
            if (!error.isEmpty())
                SharedData.toastError(this, error);
            else
                SharedData.toastError(this, "Something went wrong, Please try again!");
        } else {
            // Only the first profile entry is kept and saved as JSON; an empty list closes the
            // dialog but leaves the screen open with no message.
            if (!profileDetails.getProfile_details().isEmpty()) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String jsonString = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, jsonString);

                // An isMpinEnable value of "0" goes straight to HomeActivity, carrying the member
                // id from loginResponse as "regMember"; any other value goes to MPinActivity.
                // SharedData.adminData must already be set.
                if (SharedData.adminData.getIsMpinEnable().equals("0")) {
                    startActivity(new Intent(this, HomeActivity.class).putExtra("regMember", SharedData.loginDetails.getMember_id()));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                } else {
                    startActivity(new Intent(this, MPinActivity.class));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                }

            }
        }
    }

    @Override
    public void loginResponse(LoginDetails loginDetails, String error) {
        proDialog.DismissDialog();
        // loginDetails must be non-null here. On "failure" the server's message is shown and the
        // chain stops.
        if (Objects.equals(loginDetails.getStatus(), "failure")) {
            SharedData.toastError(this, loginDetails.getMsg());
        } else {
            // Keeps the login in SharedData and saves the member id, a logged-in flag of "1" and a
            // JSON copy, then requests the profile by member id, which profileResponse handles.
            SharedData.loginDetails = loginDetails;
            SharedPrefs.setData(this, SharedPrefs.keyUserID, loginDetails.getMember_id());
            String jsonString = gson.toJson(loginDetails);

            SharedPrefs.setData(this, SharedPrefs.keyIsLoggedIn, "1");
            SharedPrefs.setData(this, SharedPrefs.keyLoginDetails, jsonString);

            proDialog.ShowDialog();
            ProfileRepo.getProfileDetails(loginDetails.getMember_id(), this);
        }
    }
}
