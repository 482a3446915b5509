/*
 * Handles manual sign-in and auto-login. On start it requests admin settings, and adminResponse
 * stores them in SharedData. If the saved logged-in flag is "1", it restores the saved login and
 * profile JSON and leaves for HomeActivity or MPinActivity. Otherwise the form stays: the login
 * button validates input and calls LoginRepo, loginResponse saves the login to SharedPrefs and
 * requests the profile, and profileResponse saves the profile and routes by the admin MPin flag.
 * One progress dialog spans both the login and profile calls.
 */
package main.bazar.app.activity;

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
import main.bazar.app.databinding.ActivityLoginBinding;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.LoginRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.ProDialog;

public class LoginActivity extends AppCompatActivity implements AdminRepo.ApiCallBack, LoginRepo.ApiCallback, ProfileRepo.ApiCallback {
    ActivityLoginBinding binding;
    ProDialog dialog;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog= new ProDialog(LoginActivity.this);
        // The admin request runs on every start, and its response also drives auto-login, so saved
        // login state is not read until it returns.
        AdminRepo.getAdminDetails(this);
        binding.ivShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field showing plain text is masked again; any other transformation, including
                // the starting one, switches to plain text.
                if(binding.passEv.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    binding.passEv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.passEv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        binding.whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsapp();
            }
        });

        binding.loginGetOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password is checked before mobile, so an empty password gets its message even
                // when the number is also wrong. The number only has to be exactly 10 characters;
                // its content is not checked here.
                if (!binding.passEv.getText().toString().isEmpty()){

                    if (binding.loginMobile.getText().toString().length() == 10){
                        // The dialog stays up through the profile request and is dismissed in
                        // loginResponse on failure or error, otherwise in profileResponse.
                        dialog.ShowDialog();
                        LoginRepo.getLoginDetails(binding.loginMobile.getText().toString(),binding.passEv.getText().toString(),LoginActivity.this);
                    }else {
                        SharedData.toastError(LoginActivity.this,"Please enter valid mobile number");
                    }
                }else {
                    SharedData.toastError(LoginActivity.this,"Please enter password");
                }
            }
        });

        binding.forgotPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this,ForgetLoginActivity.class));
            }
        });
        binding.loginMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // scroll to the bottom once the keyboard has opened
                binding.scroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls so the last child's bottom plus the bottom padding meets the
                        // viewport's bottom edge. Example: bottom 1500 plus padding 20 gives 1520;
                        // with scrollY 300 and height 1000, delta is 220, so the view scrolls down
                        // 220 pixels. A negative delta scrolls up.
                        View lastChild = binding.scroll.getChildAt(binding.scroll.getChildCount() - 1);
                        int bottom = lastChild.getBottom() + binding.scroll.getPaddingBottom();
                        int sy = binding.scroll.getScrollY();
                        int sh = binding.scroll.getHeight();
                        int delta = bottom - (sy + sh);
                        binding.scroll.smoothScrollBy(0, delta);
                    }
                }, 200);
            }
        });
        binding.registrationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this,RegistrationActivity.class));
                LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

    }

    public void openWhatsapp(){
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The admin number gets a +91 prefix. Any exception from building or starting the
            // intent, such as no app able to open the link, ends in the toast.
            i.setData(Uri.parse("http://api.whatsapp.com/send?phone="+"+91"+ SharedData.adminData.getWhatsapp_number()));
            startActivity(i);
            LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception e) {
            Toast.makeText(this, "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show(); }

    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {
        if (!isFinishing())
        dialog.DismissDialog();
        // On an error or an empty admin list, SharedData.adminData keeps whatever it held before.
        if (error.isEmpty()) {
            if (!adminDetails.getAdminData().isEmpty()) {
                SharedData.adminData = adminDetails.getAdminData().get(0);
            }
        }

        // Auto-login runs only when the saved flag is "1"; otherwise the form stays for manual
        // login. Each saved JSON is restored only if its stored value is non-empty.
        if ("1".equals(SharedPrefs.getData(LoginActivity.this,SharedPrefs.keyIsLoggedIn))){
            if (!"".equals(SharedPrefs.getData(LoginActivity.this,SharedPrefs.keyLoginDetails))){
                SharedData.loginDetails=gson.fromJson(SharedPrefs.getData(LoginActivity.this,SharedPrefs.keyLoginDetails), LoginDetails.class);
            }
            if (!"".equals(SharedPrefs.getData(LoginActivity.this,SharedPrefs.keyProfileDetails))){
                SharedData.profileDetails=gson.fromJson(SharedPrefs.getData(LoginActivity.this,SharedPrefs.keyProfileDetails), ProfileData.class);
            }
            // An MPin flag of "0" goes straight home. Any other value, or no admin data at all when
            // this request failed too, routes through MPinActivity.
            if (SharedData.adminData != null && "0".equals(SharedData.adminData.getIsMpinEnable())) {
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                finish();
            }else {
                startActivity(new Intent(LoginActivity.this, MPinActivity.class));
                LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                finish();
            }
        }


    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void loginResponse(LoginDetails loginDetails, String error) {

        if (error.isEmpty()) {
            // Only the exact status "failure" counts as a rejection; any other status is treated
            // as a successful login.
            if (Objects.equals(loginDetails.getStatus(), "failure"))
            {
                dialog.DismissDialog();
                SharedData.toastError(LoginActivity.this,loginDetails.getMsg());
            } else
            {
            // Saving the member ID, the flag "1" and the login JSON here means the next launch
            // auto-logs in through adminResponse, even if the profile request that follows fails.
            SharedData.loginDetails=loginDetails;
                SharedPrefs.setData(LoginActivity.this,SharedPrefs.keyUserID,loginDetails.getMember_id());
                String storeobj = gson.toJson(loginDetails);
                SharedPrefs.setData(LoginActivity.this,SharedPrefs.keyIsLoggedIn,"1");
                SharedPrefs.setData(LoginActivity.this,SharedPrefs.keyLoginDetails,storeobj);
                ProfileRepo.getProfileDetails(SharedData.loginDetails.getMember_id(), LoginActivity.this);

            }
        }
        else
        {
            dialog.DismissDialog();
            SharedData.toastError(LoginActivity.this,"Please Try again");
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        dialog.DismissDialog();
        // A null profile shows the server's error text when there is one, otherwise a generic
        // message.
        if (profileDetails==null){
            if(!error.isEmpty())
                SharedData.toastError(LoginActivity.this,error);
            else
                SharedData.toastError(LoginActivity.this,"Something went wrong, Please try again!");
        }else {
            // An empty profile list just closes the dialog, with no message and no navigation.
            if (!profileDetails.getProfile_details().isEmpty()){
                SharedData.profileDetails=profileDetails.getProfile_details().get(0);
                String storeobj = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(LoginActivity.this,SharedPrefs.keyProfileDetails,storeobj);
                // Routing follows the same MPin flag as adminResponse, but this path also passes
                // the member ID to MPinActivity as "regMember".
                if (SharedData.adminData.getIsMpinEnable().equals("0")) {
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, MPinActivity.class).putExtra("regMember",SharedData.loginDetails.getMember_id()));
                    LoginActivity.this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                }


            }
        }

    }
}
