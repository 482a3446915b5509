/*
 * Shows the wallet balance from the cached profile, lets the member pick a payout method in a
 * dialog and enter an amount, then posts the withdrawal through `WithdrawRepo`. The chosen method
 * stays in the method field between the dialog tap and submit. A successful withdrawal triggers a
 * fresh profile fetch, whose reply stores the new balance in `SharedData` and `SharedPrefs`.
 */
package main.bazar.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityWithdrawBinding;
import main.bazar.app.databinding.PaymentOptionDialogBinding;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.CommonResponseDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.WithdrawRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class WithdrawActivity extends AppCompatActivity implements WithdrawRepo.ApiCallback,
        ProfileRepo.ApiCallback, View.OnClickListener {
    ActivityWithdrawBinding binding;
    ProDialog proDialog;
    Dialog optionDialog;
    /**
     * Stays null until an option is tapped. `submit` refuses to send while it is null.
     */
    Constants.PaymentMethod method;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);

        // `SharedData.profileDetails` is replaced with the stored JSON on every open, so the
        // balance shown is the last one saved, not a fresh server value.
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyProfileDetails), ProfileData.class);
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The dialog is built once and reused. Its option views route to this activity's
        // `onClick`, the same listener interface as the screen.
        PaymentOptionDialogBinding optionBinding = PaymentOptionDialogBinding.inflate(getLayoutInflater());
        optionDialog = new Dialog(this);
        optionDialog.setContentView(optionBinding.getRoot());
        optionBinding.PaymentPaytmpay.setOnClickListener(this);
        optionBinding.paymentGpay.setOnClickListener(this);
        optionBinding.paymentPhonepay.setOnClickListener(this);
        optionBinding.paymentWhatsapppay.setOnClickListener(this);
        optionBinding.paymentAmazonpay.setOnClickListener(this);

        binding.payoutMethodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionDialog.show();
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A tap on one of the dialog's options picks that payout method.
        if (view.getId() == R.id.Payment_paytmpay) {
            method = Constants.PaymentMethod.Paytm;
        } else if (view.getId() == R.id.payment_gpay) {
            method = Constants.PaymentMethod.GPay;
        } else if (view.getId() == R.id.payment_phonepay) {
            method = Constants.PaymentMethod.PhonePay;
        } else if (view.getId() == R.id.payment_whatsapppay) {
            method = Constants.PaymentMethod.Whatsapp;
        } else if (view.getId() == R.id.payment_amazonpay) {
            method = Constants.PaymentMethod.Amazon;
        }
        // The label is the enum name, two spaces, then that method's UPI details.
        binding.payoutMethodTv.setText(method.name() + "  " + method.getUserUPIDetails());
        optionDialog.dismiss();
    }

    private void submit() {
        String amount = binding.etAmount.getText().toString();
        if (amount.isEmpty()) {
            SharedData.toastError(this, "Enter amount");
            return;
        }
        // The amount and minimum are compared as ints. With a minimum of "100", "50" is rejected
        // and "150" moves on to the balance check.
        String min = SharedData.adminData.getMin_withdreal_rate();
        if (Integer.parseInt(amount) < Integer.parseInt(min)) {
            SharedData.toastError(this, "Minimum Withdraw Amount is " + min);
        } else if (Integer.parseInt(amount) > SharedData.profileDetails.getMember_wallet_balance()) {
            SharedData.toastError(this, "Insufficient wallet balance");
        } else if (method == null) {
            SharedData.toastError(this, "Select payout method");
        } else {
            proDialog.ShowDialog();
            // Sends the amount string as entered, with the method's type and its UPI details.
            WithdrawRepo.postWithdraw(SharedData.userData.getUser_id(), amount, method.getType(), method.getUserUPIDetails(), this);
        }
    }

    @Override
    public void withdrawResponse(CommonResponseDetails details, String error) {
        proDialog.DismissDialog();
        // Here a failure is judged by a non-empty error rather than by null details.
        if (!error.isEmpty()) {
            SharedData.toastError(this, error);
        } else if ("success".equals(details.getStatus())) {
            SharedData.toastSuccess(this, details.getMsg());
            // The new balance is stored by profileResponse, which may arrive after this screen
            // has closed.
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
            // The screen closes without waiting for the profile reply.
            finish();
        } else {
            SharedData.toastError(this, details.getMsg());
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // Only the first profile entry is kept, and a failed refresh is silent.
        if (error.isEmpty()) {
            SharedData.profileDetails = profileDetails.getProfile_details().get(0);
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, gson.toJson(SharedData.profileDetails));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
