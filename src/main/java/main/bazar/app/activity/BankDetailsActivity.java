/*
 * Lets the user view and save a bank account and UPI numbers. The holder name comes from user
 * data, the bank fields and wallet balance from the cached profile, and the UPI fields from
 * Constants.PaymentMethod. Saving posts the bank details first and then each non-empty UPI number
 * one at a time; each post is started from the success callback of the one before. When the queue
 * is empty the profile is reloaded and cached to SharedPrefs, and the screen closes with a success
 * toast.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityBankDetailsBinding;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.CommonResponseDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.UpdatePaymentDetailsRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class BankDetailsActivity extends AppCompatActivity implements
        UpdatePaymentDetailsRepo.ApiCallback, ProfileRepo.ApiCallback {

    ActivityBankDetailsBinding binding;

    ProDialog proDialog;
    int savePaymentDetailsCount = 0;
    Gson gson = new Gson();
    /**
     * Filled in setupUI as Paytm, GPay, PhonePay, so indexes 0, 1 and 2 map to those methods;
     * intsList relies on this order.
     */
    ArrayList<Constants.PaymentMethod> enabledPaymentTypes;
    /**
     * Queue of enabledPaymentTypes indexes still waiting to be posted, consumed from the front.
     */
    ArrayList<Integer> intsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBankDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(this);
        enabledPaymentTypes = new ArrayList<>();
        intsList = new ArrayList<>();

        loadAppBar();
        setupUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    void loadAppBar() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    void setupUI() {
        // The holder name is taken from user data, not from the profile.
        binding.etHolderName.setText(SharedData.userData.getUsrname());

        loadBankDetails();

        binding.upiUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveBankDetails();
            }
        });

        // This add order fixes the meaning of the indexes queued in saveBankDetails; reordering it
        // changes which UPI field each queued index saves.
        enabledPaymentTypes.add(Constants.PaymentMethod.Paytm);
        enabledPaymentTypes.add(Constants.PaymentMethod.GPay);
        enabledPaymentTypes.add(Constants.PaymentMethod.PhonePay);

        // Only the GPay, PhonePay and Paytm cases in loadUPIDetails fill a field.
        loadUPIDetails(Constants.PaymentMethod.GPay);
        loadUPIDetails(Constants.PaymentMethod.PhonePay);
        loadUPIDetails(Constants.PaymentMethod.Paytm);
        loadUPIDetails(Constants.PaymentMethod.Whatsapp);
        loadUPIDetails(Constants.PaymentMethod.Amazon);
    }

    /**
     * Copies the stored UPI value from the enum constant into the matching field.
     */
    void loadUPIDetails(Constants.PaymentMethod upi) {

        switch (upi) {
            case GPay:
                binding.etGPayNo.setText(upi.getUserUPIDetails());
                break;
            case PhonePay:
                binding.etPhonePeNo.setText(upi.getUserUPIDetails());
                break;
            case Paytm:
                binding.etPaytmNo.setText(upi.getUserUPIDetails());
                break;
        }

    }

    /**
     * Reads the field for the given method and posts its value. An empty value posts nothing and
     * leaves the dialog closed, so the callback chain stops there.
     */
    void saveUPIDetails(Constants.PaymentMethod paymentMethod) {
        String upiNumber = "";

        switch (paymentMethod) {
            case GPay:
                upiNumber = binding.etGPayNo.getText().toString();
                break;
            case PhonePay:
                upiNumber = binding.etPhonePeNo.getText().toString();
                break;
            case Paytm:
                upiNumber = binding.etPaytmNo.getText().toString();
                break;
        }

        if (!upiNumber.isEmpty()) {
            proDialog.ShowDialog();
            UpdatePaymentDetailsRepo.postUPIDetails(SharedData.userData.getUser_id(),
                    paymentMethod.getType(), upiNumber, this);
        }
    }

    /**
     * Each bank field stays editable only while it is empty, so a saved account number, IFSC, bank
     * or branch cannot be changed here, but a blank one can be filled in.
     */
    void loadBankDetails() {
        binding.etAccNumber.setText(SharedData.profileDetails.getAccount_no());
        binding.etIFSC.setText(SharedData.profileDetails.getIfsc_code());
        binding.etBankNameNo.setText(SharedData.profileDetails.getBank_name());
        binding.etBranchNameNo.setText(SharedData.profileDetails.getBranch_name());
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());

        binding.etAccNumber.setEnabled(binding.etAccNumber.getText().toString().isEmpty());
        binding.etIFSC.setEnabled(binding.etIFSC.getText().toString().isEmpty());
        binding.etBankNameNo.setEnabled(binding.etBankNameNo.getText().toString().isEmpty());
        binding.etBranchNameNo.setEnabled(binding.etBranchNameNo.getText().toString().isEmpty());
    }

    void saveBankDetails() {

        // The PhonePe number is required; without it neither the bank details nor any UPI number
        // is posted.
        if (binding.etPhonePeNo.getText().toString().isEmpty()) {
            SharedData.toastError(BankDetailsActivity.this, "Please enter PhonePe Number");
            binding.etPhonePeNo.setError("Please enter PhonePe Number");
        } else {
            proDialog.ShowDialog();

            // Indexes into enabledPaymentTypes of the UPI details to save after the bank details;
            // what an earlier, failed try left queued is dropped first.
            intsList.clear();
            // Entries are queued in the order PhonePe, GPay, Paytm; with all three filled, the
            // list is [2, 1, 0].
            if (!binding.etPhonePeNo.getText().toString().isEmpty()) {
                intsList.add(2);
            }
            if (!binding.etGPayNo.getText().toString().isEmpty()) {
                intsList.add(1);
            }
            if (!binding.etPaytmNo.getText().toString().isEmpty()) {
                intsList.add(0);
            }

            // The bank post goes first; its reply in updatePaymentDetailsResponse starts the UPI
            // chain.
            UpdatePaymentDetailsRepo.postBankDetails(
                    SharedData.userData.getUser_id(), binding.etHolderName.getText().toString(),
                    binding.etAccNumber.getText().toString(), binding.etIFSC.getText().toString(),
                    binding.etBankNameNo.getText().toString(),
                    binding.etBranchNameNo.getText().toString(), this
            );
        }
    }

    /**
     * Handles the bank post and every UPI post; each success either sends the next queued UPI save
     * or, with none left, reloads the profile.
     */
    @Override
    public void updatePaymentDetailsResponse(CommonResponseDetails commonResponseDetails, String string) {
        // Dismissed before the next step is chosen, because saveUPIDetails shows the dialog again
        // for the next post.
        proDialog.DismissDialog();
        if (commonResponseDetails == null) {
            SharedData.toastError(BankDetailsActivity.this, "Something went wrong, Please try again!");
        } else if (Objects.equals(commonResponseDetails.getStatus(), "success")) {

            if (!intsList.isEmpty()) {
                // Trace: after the bank post, [2, 1, 0] sends PhonePay and leaves [1, 0]; GPay
                // leaves [0]; Paytm empties the list, and the next success reloads the profile. A
                // failure at any step stops the chain with a toast.
                saveUPIDetails(enabledPaymentTypes.get(intsList.get(0)));
                intsList.remove(0);
            } else {
                ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
            }
        } else {
            SharedData.toastError(BankDetailsActivity.this, "Something went wrong, Please try again!");
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String string) {

        proDialog.DismissDialog();
        // A null result shows the error text if there is one, otherwise a generic message, and the
        // screen stays open.
        if (profileDetails == null) {
            if (!string.isEmpty()) {
                SharedData.toastError(BankDetailsActivity.this, string);
            } else {
                SharedData.toastError(BankDetailsActivity.this, "Something went wrong, Please try again!");
            }
        } else {
            // An empty profile list skips the cache update, but the success toast and finish still
            // run.
            if (profileDetails.profile_details.size() != 0) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String jsonString = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, jsonString);
            }
            SharedData.toastSuccess(BankDetailsActivity.this, "UPI Details updated successfully");
            finish();
        }
    }
}
