/*
 * Manual deposit screen. It shows a UPI QR image and a notice taken from admin settings, and lets
 * the user copy the UPI id, save the QR image to Downloads, open a chat link and submit a
 * transaction id with an amount. Admin settings come from the JSON cached in shared preferences;
 * AdminRepo is queried only when that cache yields nothing, and adminResponse then caches and
 * displays the result. Submission checks the input against the admin deposit limits and the id
 * length, shows the progress dialog and posts through ManualPaymentRepo; manualPaymentResponse
 * closes the dialog and, on success, moves on to AddFundActivity.
 */
package main.bazar.app.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityQrpaymentBinding;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.ManualPaymentDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.ManualPaymentRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

public class QRPaymentActivity extends AppCompatActivity implements
        ManualPaymentRepo.ApiCallback,
        AdminRepo.ApiCallBack {
    ActivityQrpaymentBinding binding;
    Gson gson = new Gson();
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityQrpaymentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        proDialog = new ProDialog(QRPaymentActivity.this);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.uploadSSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsapp("");
            }
        });

        binding.downloadQrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Without storage write permission, the permission is requested with code 1; the
                // download then starts from onRequestPermissionsResult once the permission is
                // granted.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permission, 1);

                } else {
                    DownloadsImage di = new DownloadsImage();
                    // The image URL is the server domain plus "uploads/images/" plus the QR file
                    // name from the admin data, the same URL that Glide displays.
                    di.execute(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr());
                }
            }
        });

        // Cached admin settings replace whatever SharedData.adminData held. When nothing usable is
        // stored, fromJson returns null and the settings are fetched from the network instead.
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyAdminDetails), AdminData.class);
        if (SharedData.adminData != null) {
            binding.addPointNoticeTv.setText(SharedData.adminData.getManual_payment_notice());
            Glide.with(QRPaymentActivity.this).load(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr()).into(binding.qrImg);
        } else {
            AdminRepo.getAdminDetails(this);
        }
        binding.copyUpiLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when the admin settings hold a non-empty UPI id; the toast confirms
                // the copy.
                if (!SharedData.adminData.getManual_upi_id().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", SharedData.adminData.getManual_upi_id());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(QRPaymentActivity.this, "Copy UPI Id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.sendReqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and the first one that fails shows its message and
                // stops: transaction id present, amount present, amount within the admin range,
                // then id length.
                if (!binding.etTransactionID.getText().toString().isEmpty()) {
                    if (!binding.etAmount.getText().toString().isEmpty()) {
                        // The amount and both limits are parsed as integers. For example, with a
                        // minimum of "100", an amount of 50 is rejected here and an amount of 100
                        // passes.
                        if (Integer.parseInt(binding.etAmount.getText().toString()) < Integer.parseInt(SharedData.adminData.getMin_deposit_rate())) {
                            SharedData.toastError(QRPaymentActivity.this, "Minimum Deposit Amount " + SharedData.adminData.getMin_deposit_rate());
                            return;
                        }
                        if (Integer.parseInt(binding.etAmount.getText().toString()) > Integer.parseInt(SharedData.adminData.getMax_deposite_rate())) {
                            SharedData.toastError(QRPaymentActivity.this, "Maximum Deposit Amount " + SharedData.adminData.getMax_deposite_rate());
                            return;
                        }
                        // The transaction id must be 10 to 20 characters long, limits included. An
                        // 8-character id fails here; a 25-character id fails at the next check.
                        if (binding.etTransactionID.getText().toString().length() < 10) {
                            SharedData.toastError(QRPaymentActivity.this, "Please Enter Valid Transaction Id");
                            return;
                        }
                        if (binding.etTransactionID.getText().toString().length() > 20) {
                            SharedData.toastError(QRPaymentActivity.this, "Please Enter Valid Transaction Id");
                            return;
                        }
                        // The dialog stays up until manualPaymentResponse dismisses it.
                        proDialog.ShowDialog();
                        // Phone, user id and name come from the shared user data; the amount and
                        // the transaction id are sent as the typed strings.
                        ManualPaymentRepo.postManualPayment(SharedData.userData.getPhone(), SharedData.userData.getUser_id(), SharedData.userData.getUsrname(), binding.etAmount.getText().toString(), binding.etTransactionID.getText().toString(), QRPaymentActivity.this);
                    } else {
                        SharedData.toastError(QRPaymentActivity.this, "Enter amount");
                    }
                } else {
                    SharedData.toastError(QRPaymentActivity.this, "Enter Transaction Id");
                }
            }
        });
    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {
        // Only the first admin entry is kept and cached under keyAdminDetails; the QR shows once
        // it is known.
        if (error.isEmpty()) {
            SharedData.adminData = adminDetails.getAdminData().get(0);
            String data = gson.toJson(SharedData.adminData);
            SharedPrefs.setData(QRPaymentActivity.this, SharedPrefs.keyAdminDetails, data);
            binding.addPointNoticeTv.setText(SharedData.adminData.getManual_payment_notice());
            Glide.with(QRPaymentActivity.this).load(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr()).into(binding.qrImg);
        } else {
            SharedData.toastError(QRPaymentActivity.this, "Please try again");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, which the download button uses, is handled, and only the first
        // permission and result entries are read.
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadsImage di = new DownloadsImage();
                    di.execute(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr());
                } else {
                    // A denial asks for the same permission again.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    /**
     * Fetches the image at the given URL on a background thread, decodes it to a bitmap and writes
     * it as a PNG into a public Downloads subfolder. onPostExecute then reports, on the UI thread,
     * whether the write finished.
     */
    class DownloadsImage extends AsyncTask<String, Void, Void> {
        // Set once the file is written; only then is the save reported.
        boolean saved = false;

        @Override
        protected Void doInBackground(String... strings) {

            URL myFileUrl = null;
            try {
                myFileUrl = new URL(strings[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Bitmap bm = null;

            // Try-with-resources closes the stream; decodeStream returns null when the bytes
            // cannot be decoded as an image.
            try (InputStream in = myFileUrl.openConnection().getInputStream()) {
                bm = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Files go to Downloads/ExampleStore; mkdirs creates that folder and any missing
            // parents on first use.
            File path = Environment

                    .getExternalStoragePublicDirectory(

                            Environment.DIRECTORY_DOWNLOADS + "/ExampleStore"

                    );

            if (!path.exists()) {

                path.mkdirs();

            }

            // The file name is the current time in milliseconds, so repeated saves normally get
            // different names.
            File imageFile = new File(path, System.currentTimeMillis() + ".png");
            FileOutputStream out = null;
            try {

                out = new FileOutputStream(imageFile);

            } catch (FileNotFoundException e) {

                e.printStackTrace();

            }
            try {

                // The quality value 100 is ignored for PNG, because PNG is lossless.
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();

                out.close();
                // This line is reached only when compress, flush and close have all returned
                // without throwing.
                saved = true;

                // The scan makes the new file visible to gallery and media apps; the completion
                // callback does nothing.
                MediaScannerConnection.scanFile(QRPaymentActivity.this, new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

            } catch (Exception e) {
                // A failed write still closes the file.
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so toasts can be shown here.
            if (saved) {
                SharedData.toastSuccess(QRPaymentActivity.this, "Image Saved!");
            } else {
                SharedData.toastError(QRPaymentActivity.this, "Please try again");
            }
        }
    }

    /**
     * Opens the admin's manual-payment chat URL with a VIEW intent. If no app can handle the
     * intent, startActivity throws and a toast is shown instead.
     */
    public void openWhatsapp(String msg) {
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        sendIntent.setType("text/plain");
        try {
            sendIntent.setData(Uri.parse(SharedData.adminData.getManual_whatsapp_url()));
            startActivity(sendIntent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception e) {
            Toast.makeText(this, "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void manualPaymentResponse(ManualPaymentDetails manualPaymentDetails, String error) {
        proDialog.DismissDialog();
        if (error.isEmpty()) {
            // A non-empty error means the request failed. Otherwise the server's status string
            // decides the outcome, and the server's message is shown in either case.
            if (manualPaymentDetails.getStatus().equals("success")) {
                SharedData.toastSuccess(QRPaymentActivity.this, manualPaymentDetails.getMessage());
                // On success the user goes back to AddFundActivity and this screen closes.
                startActivity(new Intent(this, AddFundActivity.class));
                finish();
            } else {
                SharedData.toastError(QRPaymentActivity.this, manualPaymentDetails.getMessage());
            }
        } else {
            SharedData.toastError(QRPaymentActivity.this, "Please try again");
        }
    }
}
