/*
 * Shows the payment options enabled in `SharedData.adminData` for the amount passed as the
 * "points" extra. Gateway options create an order through `PaymentOrderRepo`. A created order
 * opens `PaymentWebActivity` for result, and on return the order's status is asked of the server.
 * `orderId` tells `orderResponse` which of the two requests it is answering, and a paid order
 * triggers a profile refresh saved to `SharedData` and `SharedPrefs`.
 */
package main.bazar.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityPaymentBinding;
import main.bazar.app.databinding.QrDialogBinding;
import main.bazar.app.model.details.PaymentOrderDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.PaymentOrderRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.PaymentDialog;
import main.bazar.app.utils.ProDialog;

public class PaymentActivity extends AppCompatActivity implements PaymentOrderRepo.ApiCallback,
        ProfileRepo.ApiCallback, View.OnClickListener {
    /**
     * Ties the `startActivityForResult` call in `orderResponse` to the check in
     * `onActivityResult`.
     */
    static final int PAY_REQUEST = 101;
    ActivityPaymentBinding binding;
    ProDialog proDialog;
    PaymentDialog paymentDialog;
    Gson gson = new Gson();
    /**
     * The amount comes from the "points" extra, or 0 when the extra is absent. It is sent as a
     * string when an order is created.
     */
    int points;
    // Set while an order's payment page is open; its status is asked for on return.
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        paymentDialog = new PaymentDialog(this);

        points = getIntent().getIntExtra("points", 0);
        binding.fundTitle.setText(getString(R.string.rs) + points);

        // Each flag hides its option only when it is exactly "0".
        if ("0".equals(SharedData.adminData.getIs_paytm_enabled())) {
            binding.paytmLy.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_gpay_enable())) {
            binding.gPayLy.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_phonepe_enable())) {
            binding.phonePeLy.setVisibility(View.GONE);
        }
        // Both QR entries need a stored image name. An empty or null name hides the QR screen
        // option and the scan dialog together.
        if (TextUtils.isEmpty(SharedData.adminData.getUpi_qr())) {
            binding.qrPayLy.setVisibility(View.GONE);
            binding.scanMeLy.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SharedData.adminData.getManual_whatsapp_url())) {
            binding.whatsappPeLy.setVisibility(View.GONE);
        }

        binding.qrPayLy.setOnClickListener(this);
        binding.scanMeLy.setOnClickListener(this);
        binding.whatsappPeLy.setOnClickListener(this);
        binding.UPILy.setOnClickListener(this);
        binding.gPayLy.setOnClickListener(this);
        binding.phonePeLy.setOnClickListener(this);
        binding.paytmLy.setOnClickListener(this);
        binding.cashFreeLy.setOnClickListener(this);
        binding.razorpayLy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the binding's fields, so only the listeners set in
        // `onCreate` reach a branch.
        if (view == binding.qrPayLy) {
            startActivity(new Intent(this, QRPaymentActivity.class));
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } else if (view == binding.scanMeLy) {
            showQrDialog();
        } else if (view == binding.whatsappPeLy) {
            try {
                // When no app can open the URL, `startActivity` throws, and the catch shows a
                // toast instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharedData.adminData.getManual_whatsapp_url())));
            } catch (Exception e) {
                SharedData.toastError(this, "it may be don't have whatsapp application");
            }
        } else if (view == binding.UPILy) {
            createOrder("upi");
        } else if (view == binding.gPayLy) {
            createOrder("gpay");
        } else if (view == binding.phonePeLy) {
            createOrder("phonepe");
        } else if (view == binding.paytmLy) {
            createOrder("paytm");
        } else if (view == binding.cashFreeLy) {
            createOrder("cashfree");
        } else if (view == binding.razorpayLy) {
            createOrder("razorpay");
        }
    }

    private void showQrDialog() {
        Dialog dialog = new Dialog(this);
        QrDialogBinding qrBinding = QrDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(qrBinding.getRoot());
        qrBinding.fundTitle.setText(getString(R.string.rs) + points);
        // The image URL is the domain, then "uploads/images/", then the stored file name.
        Glide.with(this).load(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr()).into(qrBinding.qrIv);
        dialog.show();
    }

    private void createOrder(String method) {
        // Clearing `orderId` first marks the next `orderResponse` as the answer to this create
        // request.
        orderId = null;
        proDialog.ShowDialog();
        PaymentOrderRepo.createOrder(SharedData.userData.getUser_id(), String.valueOf(points), method, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The server, not the page's "result" extra, decides whether the order was paid.
        if (requestCode == PAY_REQUEST && orderId != null) {
            // `paymentDialog` stays up until the status reply arrives. The result code and
            // returned data are not read.
            paymentDialog.ShowDialog();
            PaymentOrderRepo.orderStatus(orderId, this);
        }
    }

    @Override
    public void orderResponse(PaymentOrderDetails details, String error) {
        // Answers both requests: with no order open it is the new order, else the order's state.
        proDialog.DismissDialog();
        // After `createOrder`, `orderId` is null, so a "success" reply stores the order id and
        // opens the payment page. The later status reply finds `orderId` set, clears it and
        // reports the outcome.
        if (orderId == null) {
            if (error.isEmpty() && "success".equals(details.getStatus())) {
                orderId = details.getOrder_id();
                startActivityForResult(new Intent(this, PaymentWebActivity.class)
                        .putExtra("reurl", details.getPayment_url())
                        .putExtra("order_id", orderId), PAY_REQUEST);
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            } else {
                // With an empty error the server's msg is shown, otherwise the error text.
                SharedData.toastError(this, error.isEmpty() ? details.getMsg() : error);
            }
            return;
        }
        paymentDialog.DismissDialog();
        orderId = null;
        // Only an `order_status` of exactly "PAID" counts as paid. Any other state, or a failed
        // status request, shows "Payment failed".
        if (error.isEmpty() && "PAID".equals(details.getOrder_status())) {
            SharedData.toastSuccess(this, "Payment successful");
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
        } else {
            SharedData.toastError(this, "Payment failed");
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // Only the first profile entry is kept, and a failed refresh is silent.
        // `HomeActivity.reload` shows the new balance on its next resume.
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
