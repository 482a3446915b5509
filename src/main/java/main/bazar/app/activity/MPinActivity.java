/*
 * Checks a four-character passcode for the stored user ID and opens the home screen when the
 * server replies "success". A text watcher on the passcode field sends the check as soon as the
 * text reaches four characters. A tap on the login label sends the same request with whatever is
 * typed. Both paths call PinRepo.getPinDetails and handle the reply in matching callbacks. A third
 * tap target opens the forgot-passcode screen, and each screen change, including finish, uses the
 * same fade animation pair.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityMpinBinding;
import main.bazar.app.model.details.PinDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.PinRepo;
import main.bazar.app.utils.ProDialog;

public class MPinActivity extends AppCompatActivity {
    ActivityMpinBinding binding;
    /**
     * Progress dialog that covers the wait for a reply; the reply callbacks dismiss it.
     */
    ProDialog proDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMpinBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(MPinActivity.this);
        binding.etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pin = editable.toString();
                // Fires only when the length is exactly 4. Typing a fifth character gives length 5
                // and sends nothing, while deleting back to 4 characters sends the request again.
                if (pin.length() == 4) {
                    proDialog.ShowDialog();
                    // The user ID is read from shared preferences, so it must have been stored
                    // before this screen opens.
                    PinRepo.getPinDetails(SharedPrefs.getData(MPinActivity.this, SharedPrefs.keyUserID), binding.etMpin.getText().toString(), new PinRepo.ApiCallBack() {
                        @Override
                        public void pinResponse(PinDetails details, String errorMsg) {
                            proDialog.DismissDialog();
                            // Any status other than the exact string "success" is treated as a
                            // wrong passcode.
                            if (details.getStatus().equals("success")) {
                                startActivity(new Intent(MPinActivity.this, HomeActivity.class));
                                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                            } else {
                                SharedData.toastError(MPinActivity.this, "Enter Valid Passcode");
                            }
                        }
                    });
                }
            }
        });
        binding.loginGetOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the field's current text as it is, so unlike the watcher path it can send
                // fewer or more than four characters.
                PinRepo.getPinDetails(SharedPrefs.getData(MPinActivity.this, SharedPrefs.keyUserID), binding.etMpin.getText().toString(), new PinRepo.ApiCallBack() {
                    @Override
                    public void pinResponse(PinDetails details, String errorMsg) {
                        proDialog.DismissDialog();
                        if (details.getStatus().equals("success")) {
                            startActivity(new Intent(MPinActivity.this, HomeActivity.class));
                            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                        } else {
                            SharedData.toastError(MPinActivity.this, "Enter Valid Passcode");
                        }
                    }
                });
            }
        });

        binding.tvForgotMpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MPinActivity.this, ForgetMPinActivity.class));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
    }

    /**
     * Overriding finish makes back presses and other closes leave with the same fade used when
     * screens open.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
