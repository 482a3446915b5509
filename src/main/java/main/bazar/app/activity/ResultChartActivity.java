/*
 * Shows a web page in an in-app WebView, loading the URL that the opening screen left in
 * SharedData.resutlChartUrl. The back button and the system back key step back through the page
 * history first, and close the screen only when there is none; closing fades out.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityResultChartBinding;
import main.bazar.app.mvvm.common.SharedData;

public class ResultChartActivity extends AppCompatActivity {
    ActivityResultChartBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A plain WebViewClient keeps taps on links inside this WebView rather than handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(SharedData.resutlChartUrl);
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
