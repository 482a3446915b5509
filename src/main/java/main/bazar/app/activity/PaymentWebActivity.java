/*
 * Shows a payment page in a WebView and reports the outcome to the screen that started it. The
 * "reurl" extra is loaded, links that are not web addresses are handed to other apps, and two
 * exact addresses end the screen with result "success" or "fail" along with the "order_id" extra.
 * Back navigation first walks the WebView history and reports "fail" once none is left.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityPaymentWebBinding;

public class PaymentWebActivity extends AppCompatActivity {
    ActivityPaymentWebBinding binding;
    String reurl, order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        reurl = getIntent().getStringExtra("reurl");
        order_id = getIntent().getStringExtra("order_id");
        // This plain client is replaced further down by the one that routes links.
        binding.webUpi.setWebViewClient(new WebViewClient());
        binding.webUpi.loadUrl(reurl);

        binding.webUpi.getSettings().setJavaScriptEnabled(true);
        binding.webUpi.getSettings().setSupportZoom(false);


        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the base back handling directly, skipping the override below, so no result
                // is set and the WebView history is not walked.
                PaymentWebActivity.super.onBackPressed();
            }
        });

        Log.e("TAG", "onCreate: PaymentWebActivity " + reurl);
        binding.webUpi.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TAG", "shouldOverrideUrlLoading: " + url);
                if (!url.startsWith("http")) {
                    // Non-web schemes (e.g. upi://) are handed to an installed app
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // When no app can open the link, starting it throws; a toast is shown, and
                        // returning true still keeps the WebView from loading it.
                        Toast.makeText(PaymentWebActivity.this, "No Application installed for UPI", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                } else if (url.equals("https://failed.com/")) {
                    // Both outcomes return RESULT_OK, so the caller tells them apart by the
                    // "result" extra.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "fail");
                    returnIntent.putExtra("order_id", order_id);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    return true;
                } else if (url.equals("https://success.com/")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "success");
                    returnIntent.putExtra("order_id", order_id);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    return true;
                } else {
                    // Any other web address is a step of the payment page: the WebView loads it.
                    return false;
                }
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void onBackPressed() {
        if (binding.webUpi.canGoBack()) {
            binding.webUpi.goBack();
        } else {
            // With no history left, the result is "fail" with an empty order_id, unlike the
            // page-driven outcomes, which carry the real one.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "fail");
            returnIntent.putExtra("order_id", "");
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
