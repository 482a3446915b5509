/*
 * Shows a web page in an in-app WebView, with the URL and header title taken from the starting
 * intent. Back steps through the page history before closing the screen, and closing fades out.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityUrlWebBinding;

public class UrlWebActivity extends AppCompatActivity {

    ActivityUrlWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrlWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read by these exact keys, "title" and "UrlLink", so a caller must use the
        // same spelling; a missing extra yields null.
        String title = getIntent().getStringExtra("title");
        String UrlLink = getIntent().getStringExtra("UrlLink");

        binding.titleTv.setText(title);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A plain WebViewClient keeps followed links inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(UrlLink);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
