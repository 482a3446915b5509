/*
 * Shows the admin's chat and call numbers from SharedData.adminData and turns taps on their rows
 * into outside intents. onCreateView inflates the binding, and onViewCreated calls setupUI, which
 * fills in the numbers and sets both click listeners. The binding must exist before setupUI runs.
 */
package main.bazar.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import main.bazar.app.databinding.FragmentEnquiryBinding;
import main.bazar.app.mvvm.common.SharedData;

public class EnquiryFragment extends Fragment {

    FragmentEnquiryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        setupUI();

    }

    public void setupUI() {

        // Reads SharedData.adminData directly; when none has loaded (nothing cached and no
        // answer), the numbers stay empty.
        if (SharedData.adminData != null) {
            binding.tvChatNo.setText(SharedData.adminData.getWhatsapp_number());
        }

        binding.chatCaLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The number is read back from tvChatNo at click time with +91 put in front,
                    // so that view must hold the number without a country code. If no activity can
                    // handle the link, the catch shows a toast instead.
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + binding.tvChatNo.getText().toString()));
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "it may be dont have whatsapp application", Toast.LENGTH_SHORT).show();
                }

            }
        });

        if (SharedData.adminData != null) {
            binding.tvCallNo.setText(SharedData.adminData.getMobile());
        }

        binding.callCaLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The number is whatever text the view holds, so it is empty or
                // the layout's default when setupUI had no admin data.
                intent.setData(Uri.parse("tel:" + binding.tvCallNo.getText().toString()));
                startActivity(intent);
            }
        });
    }
}
