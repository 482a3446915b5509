/*
 * Takes a deposit amount, checks it against the admin minimum and maximum, and opens
 * PaymentActivity with it. Cached admin, user and profile JSON from SharedPrefs is loaded into
 * SharedData first, so the wallet and phone labels can be filled at once. Admin and user requests
 * then refresh that cache through the callbacks this activity implements. The user callback
 * requests the profile, and so does the admin callback when no profile is cached; the profile
 * callback rewrites the wallet label. Preset buttons fill the first amount field, and a chain of
 * text and key listeners shows, hides and refocuses four further point fields.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityAddFundBinding;
import main.bazar.app.model.UserData;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.model.details.UserDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.UserRepo;
import main.bazar.app.utils.ProDialog;

public class AddFundActivity extends AppCompatActivity implements ProfileRepo.ApiCallback,
        UserRepo.ApiCallback, AdminRepo.ApiCallBack, View.OnClickListener {
    ActivityAddFundBinding binding;
    ProDialog proDialog;
    /**
     * Holds the amount last parsed from field one; it is sent to PaymentActivity as the points
     * extra.
     */
    int pointsToAdd = 0;
    Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddFundBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(this);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Restored before any network reply so that the labels below have data; adminResponse and
        // profileResponse later overwrite these same SharedData fields and prefs keys.
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyAdminDetails), AdminData.class);
        SharedData.userData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyUserDetails), UserData.class);
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyProfileDetails), ProfileData.class);

        // Replies come back through adminResponse and userResponse; the user id for the second
        // request is read from prefs, not from the userData restored above.
        AdminRepo.getAdminDetails(this);
        UserRepo.userDetails(SharedPrefs.getData(this, SharedPrefs.keyUserID), this);

        // A TextView marquee only scrolls while the view is selected, so the notice is marked
        // selected alongside the marquee ellipsize mode.
        binding.noticeTv.setSelected(true);
        binding.noticeTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Shows the cached balance for now; profileResponse rewrites this label once fresh profile
        // data arrives.
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        binding.phoneNumberTv.setText(SharedData.profileDetails.getMember_mobile());
        binding.contactUsTv.setText(Html.fromHtml("<font color=#000000>Any Issues?</font> <font color=#FF0000>Contact Us</font>"));
        binding.contactUsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsapp("Hello");
            }
        });

        // Only field one is read for the amount, so text in fields two to five does not change
        // what is paid.
        binding.TvPayNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.etPointOne.getText().toString().isEmpty()) {
                    pointsToAdd = Integer.parseInt(binding.etPointOne.getText().toString());

                    // If the admin data or either limit is missing, the tap does nothing and shows
                    // no toast.
                    if (SharedData.adminData != null && SharedData.adminData.getMin_deposit_rate() != null && SharedData.adminData.getMax_deposite_rate() != null) {
                        // Both limits are inclusive: with a minimum of 100 and a maximum of 5000,
                        // entering 50 or 6000 shows an error toast, while 100 or 5000 opens the
                        // payment screen.
                        if (pointsToAdd < Integer.parseInt(SharedData.adminData.getMin_deposit_rate())) {
                            SharedData.toastError(AddFundActivity.this, "Minimum Deposit Amount " + SharedData.adminData.getMin_deposit_rate());
                        } else if (pointsToAdd > Integer.parseInt(SharedData.adminData.getMax_deposite_rate())) {
                            SharedData.toastError(AddFundActivity.this, "Maximum Deposit Amount " + SharedData.adminData.getMax_deposite_rate());
                        } else {
                            // The parsed amount travels as the int extra named points; the fade
                            // transition matches the one played on exit.
                            startActivity(new Intent(AddFundActivity.this, PaymentActivity.class)
                                    .putExtra("points", pointsToAdd));
                            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                        }
                    }

                } else {
                    SharedData.toastError(AddFundActivity.this, "Please enter amount");
                }
            }
        });

        setOnClickListners();
    }

    /**
     * Builds a view intent limited to one package, with msg as the extra text and a send URL made
     * of the +91 prefix and the admin number.
     */
    public void openWhatsapp(String msg) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        try {
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + SharedData.adminData.getWhatsapp_number()));
            startActivity(sendIntent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception e) {
            // If no installed app can handle the intent, startActivity throws and this catch shows
            // an error toast instead of letting the screen crash.
            e.printStackTrace();
            SharedData.toastError(this, "it may be don't have whatsapp application");
        }
    }

    /**
     * Overridden so that every exit plays the fade animation, including the back button above,
     * whose default handling calls finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Wires the point fields as a chain: text in field n shows and focuses field n+1, and clearing
     * field n hides it and returns focus to field n-1. The watcher on field one does nothing. This
     * method also registers the four preset buttons.
     */
    public void setOnClickListners() {
        binding.etPointOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etPointTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text in field two reveals field three and moves focus to it.
                if (!binding.etPointTwo.getText().toString().isEmpty()) {
                    binding.etPointThree.setVisibility(View.VISIBLE);
                    binding.etPointThree.requestFocus();
                } else {
                    // A cleared field two sends focus back to field one but, unlike fields three
                    // to five, stays visible.
                    binding.etPointOne.requestFocus();
                    if (!binding.etPointTwo.getText().toString().isEmpty()) {
                        int twoSun = Integer.parseInt(binding.etPointOne.getText().toString())
                                + Integer.parseInt(binding.etPointTwo.getText().toString());
                        if (twoSun < Integer.parseInt(SharedData.adminData.getMin_withdreal_rate())) {
                            SharedData.toastError(AddFundActivity.this, "Minimum Withdraw Amount " + SharedData.adminData.getMin_withdreal_rate());
                        }
                    }
                }
            }
        });

        binding.etPointThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!binding.etPointThree.getText().toString().isEmpty()) {
                    binding.etPointFour.setVisibility(View.VISIBLE);
                    binding.etPointFour.requestFocus();
                } else {
                    // A hidden field three is revealed again as soon as field two gets text.
                    binding.etPointThree.setVisibility(View.GONE);
                    binding.etPointTwo.requestFocus();
                }
            }
        });

        binding.etPointFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!binding.etPointFour.getText().toString().isEmpty()) {
                    binding.etPointFive.setVisibility(View.VISIBLE);
                    binding.etPointFive.requestFocus();
                } else {
                    binding.etPointFour.setVisibility(View.GONE);
                    binding.etPointThree.requestFocus();
                }
            }
        });

        binding.etPointFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Field five is the last in the chain, so text here reveals nothing; only clearing
                // it has an effect.
                if (binding.etPointFive.getText().toString().isEmpty()) {
                    binding.etPointFive.setVisibility(View.GONE);
                    binding.etPointFour.requestFocus();
                }
            }
        });

        // Pressing delete empties the whole field rather than one character and then moves focus
        // back. The setText call also fires the field's text watcher, which repeats the hide and
        // refocus.
        binding.etPointTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    binding.etPointTwo.setText("");
                    binding.etPointOne.requestFocus();
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // normal key handling.
                return false;
            }
        });

        binding.etPointThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    binding.etPointThree.setText("");
                    binding.etPointTwo.requestFocus();
                    binding.etPointThree.setVisibility(View.GONE);
                }
                return false;
            }
        });

        binding.etPointFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    binding.etPointFour.setText("");
                    binding.etPointThree.requestFocus();
                    binding.etPointFour.setVisibility(View.GONE);
                }
                return false;
            }
        });

        binding.etPointFive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    binding.etPointFive.setText("");
                    binding.etPointFour.requestFocus();
                    binding.etPointFive.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // All four preset buttons share this activity's onClick.
        binding.add500.setOnClickListener(this);
        binding.add1000.setOnClickListener(this);
        binding.add5000.setOnClickListener(this);
        binding.add10000.setOnClickListener(this);
    }

    /**
     * Picks the preset by view id and overwrites field one; for example, add1000 sets it to 1000,
     * which the pay button then checks against the limits.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add500) {
            binding.etPointOne.setText(String.valueOf(500));
        } else if (view.getId() == R.id.add1000) {
            binding.etPointOne.setText(String.valueOf(1000));
        } else if (view.getId() == R.id.add5000) {
            binding.etPointOne.setText(String.valueOf(5000));
        } else if (view.getId() == R.id.add10000) {
            binding.etPointOne.setText(String.valueOf(10000));
        }
    }

    /**
     * An empty error string means success. The first admin record is cached both in memory and in
     * prefs, and its deposit notice is rendered as HTML into the marquee.
     */
    @Override
    public void adminResponse(AdminDetails adminDetails, String string) {
        if (string.isEmpty()) {
            SharedData.adminData = adminDetails.getAdminData().get(0);
            String jsonString = gson.toJson(adminDetails.getAdminData().get(0));
            SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, jsonString);

            binding.noticeTv.setText(Html.fromHtml(adminDetails.getAdminData().get(0).getApp_deposit_notice()));
            // The profile is fetched here only when none was cached; userResponse requests it as
            // well, so two fetches can run.
            if (SharedData.profileDetails == null) {
                ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
            }
        } else {
            SharedData.toastError(this, "Please try again");
        }
    }

    /**
     * On success this replaces the cached profile, saves it as JSON and refreshes the wallet
     * label; any error string shows a retry toast instead.
     */
    @Override
    public void profileResponse(ProfileDetails profileDetails, String string) {
        if (string.isEmpty()) {
            SharedData.profileDetails = profileDetails.getProfile_details().get(0);
            String jsonString = gson.toJson(profileDetails.getProfile_details().get(0));
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, jsonString);
            binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        } else {
            SharedData.toastError(this, "Please try again");
        }

    }

    /**
     * Saves the user JSON to prefs without updating SharedData.userData, then requests the profile
     * with the fresh user id; on an error string nothing happens.
     */
    @Override
    public void userResponse(UserDetails userDetails, String string) {
        if (string.isEmpty()) {
            String jsonString = gson.toJson(userDetails.getUserData());
            SharedPrefs.setData(this, SharedPrefs.keyUserDetails, jsonString);

            ProfileRepo.getProfileDetails(userDetails.getUserData().getUser_id(), this);
        }
    }
}
