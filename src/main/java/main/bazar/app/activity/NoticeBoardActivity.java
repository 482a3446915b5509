/*
 * Displays two text fields taken from SharedData.adminData, with a back button and a fade on
 * close. No network call is made here, so the admin data must be loaded before this screen opens.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityNoticeBoardBinding;
import main.bazar.app.mvvm.common.SharedData;

public class NoticeBoardActivity extends AppCompatActivity {

    ActivityNoticeBoardBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeBoardBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // WhatsApp contact number and offer description
        binding.contactWaTv.setText(SharedData.adminData.getWhatsapp_number());
        binding.withdrawInfoNoticeTv.setText(SharedData.adminData.getOffer_description());
    }

    /**
     * Closing plays the same fade pair that is used when screens open.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
