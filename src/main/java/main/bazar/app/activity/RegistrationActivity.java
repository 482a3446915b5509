/*
 * Sign-up screen. It checks name, mobile and password, then either passes the details to
 * OTPActivity or registers directly, depending on the admin flag isManualRegistrationEnable. Admin
 * settings are fetched on create; adminResponse caches them and shows or hides the MPIN field.
 * Direct registration chains three calls: registrationReponse saves the new member id and logs in
 * with the typed mobile and password, loginResponse stores the login state and requests the
 * profile, and profileResponse caches the profile and opens HomeActivity or MPinActivity.
 */
package main.bazar.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityRegistrationBinding;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.model.details.RegistrationDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.LoginRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.RegistrationRepo;
import main.bazar.app.utils.ProDialog;

public class RegistrationActivity extends AppCompatActivity implements AdminRepo.ApiCallBack, RegistrationRepo.ApiCallback, LoginRepo.ApiCallback, ProfileRepo.ApiCallback {
    ActivityRegistrationBinding binding;
    Gson gson = new Gson();
    ProDialog proDialog;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        proDialog = new ProDialog(RegistrationActivity.this);

        // The register button reads SharedData.adminData, so these settings have to be present
        // before registration can choose a branch.
        AdminRepo.getAdminDetails(this);
        updateUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    private void updateUI() {
        binding.ivShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches only the password field between shown and masked text, by comparing it
                // with the shared HideReturns instance.
                if (binding.etConfirmPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.etConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        binding.whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsapp();
            }
        });

        binding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: non-empty name, a mobile of exactly 10 characters, then a
                // non-empty password. The MPIN is not checked.
                if (binding.etUserName.getText().toString().isEmpty()) {
                    SharedData.toastError(RegistrationActivity.this, "Please enter valid name");
                } else if (binding.etLoginMobile.getText().toString().length() != 10) {
                    SharedData.toastError(RegistrationActivity.this, "Please enter valid mobile");
                } else if (!binding.etConfirmPass.getText().toString().isEmpty()) {
                    // "0" sends the user to OTP verification with all four typed values as extras,
                    // "1" registers here, and any other value does nothing.
                    if (SharedData.adminData.getIsManualRegistrationEnable().equals("0")) {
                        Intent intent = new Intent(RegistrationActivity.this, OTPActivity.class);
                        intent.putExtra("name", binding.etUserName.getText().toString());
                        intent.putExtra("mobile", binding.etLoginMobile.getText().toString());
                        intent.putExtra("mpin", binding.etMPin.getText().toString());
                        intent.putExtra("pass", binding.etConfirmPass.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    } else if (SharedData.adminData.getIsManualRegistrationEnable().equals("1")) {
                        proDialog.ShowDialog();
                        RegistrationRepo.postRegistration(binding.etUserName.getText().toString(),
                                binding.etLoginMobile.getText().toString(),
                                binding.etConfirmPass.getText().toString(),
                                binding.etMPin.getText().toString(), RegistrationActivity.this);
                    }
                } else {
                    SharedData.toastError(RegistrationActivity.this, "Please Enter Password");
                }
            }
        });
    }

    public void openWhatsapp() {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            // The stored number gets a +91 prefix; for example, "9876543210" becomes
            // phone=+919876543210 in the URL.
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "+91" + SharedData.adminData.getWhatsapp_number()));
            startActivity(sendIntent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception e) {
            Toast.makeText(this, "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registrationReponse(RegistrationDetails response, String error) {
        // An error string means the request failed, while a "failure" status is a server rejection
        // with its own message. Both cases close the dialog here; on success it stays up through
        // the login step.
        if (!error.isEmpty()) {
            SharedData.toastError(RegistrationActivity.this, error);
            proDialog.DismissDialog();
        } else {
            if (Objects.equals(response.getStatus(), "failure")) {
                SharedData.toastError(RegistrationActivity.this, response.getMsg());
                proDialog.DismissDialog();
            } else {
                // The new member id is saved to preferences first; login then uses the same mobile
                // and password the user just typed.
                SharedPrefs.setData(RegistrationActivity.this, SharedPrefs.keyUserID, response.getMember_id());
                LoginRepo.getLoginDetails(binding.etLoginMobile.getText().toString(), binding.etConfirmPass.getText().toString(), RegistrationActivity.this);
            }
        }
    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {
        if (error.isEmpty()) {
            // Only the first admin entry is used; an error or an empty list leaves the MPIN field
            // as laid out.
            if (!adminDetails.getAdminData().isEmpty()) {
                String adminData = gson.toJson(adminDetails.getAdminData().get(0));
                SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, adminData);
                SharedData.adminData = adminDetails.getAdminData().get(0);
                // "0" hides the MPIN field, and any other value shows it.
                if (SharedData.adminData.getIsMpinEnable().equals("0")) {
                    binding.mPinLy.setVisibility(View.GONE);
                } else {
                    binding.mPinLy.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void profileResponse(ProfileDetails response, String error) {
        proDialog.DismissDialog();
        if (response == null) {
            if (!error.isEmpty()) {
                SharedData.toastError(RegistrationActivity.this, error);
            } else {
                SharedData.toastError(RegistrationActivity.this, "Something went wrong, Please try again!");
            }
        } else {
            if (!response.getProfile_details().isEmpty()) {
                SharedData.profileDetails = response.getProfile_details().get(0);
                String profileDetails = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(RegistrationActivity.this, SharedPrefs.keyProfileDetails, profileDetails);
                // With MPIN disabled the user goes straight to home. Otherwise MPinActivity
                // receives the member id from loginDetails, which loginResponse set before
                // requesting this profile.
                if (SharedData.adminData.getIsMpinEnable().equals("0")) {
                    startActivity(new Intent(RegistrationActivity.this, HomeActivity.class));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                } else {
                    startActivity(new Intent(RegistrationActivity.this, MPinActivity.class).putExtra("regMember", SharedData.loginDetails.getMember_id()));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                }
            }
        }
    }

    @Override
    public void loginResponse(LoginDetails response, String error) {
        // The dialog is closed and then reopened around the profile request, so it stays visible
        // across the whole chain.
        proDialog.DismissDialog();
        if (!Objects.equals(response.getStatus(), "failure")) {
            SharedData.loginDetails = response;
            String loginDetails = gson.toJson(response);
            // The logged-in flag "1" and the login JSON are stored before the profile is fetched.
            SharedPrefs.setData(RegistrationActivity.this, SharedPrefs.keyIsLoggedIn, "1");
            SharedPrefs.setData(RegistrationActivity.this, SharedPrefs.keyLoginDetails, loginDetails);

            proDialog.ShowDialog();
            ProfileRepo.getProfileDetails(response.getMember_id(), RegistrationActivity.this);
        } else {
            SharedData.toastError(RegistrationActivity.this, response.getMsg());
        }
    }
}
