/*
 * Lists the user's notifications fetched from the server. onCreate shows the progress dialog and
 * requests the data, using the user ID from shared preferences. notificationResponse then
 * dismisses the dialog. It either binds the list to a new adapter or shows a toast when the status
 * is not success.
 */
package main.bazar.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.adapter.NotificationListAdapter;
import main.bazar.app.databinding.ActivityNotificationBinding;
import main.bazar.app.model.Notificationlist;
import main.bazar.app.model.details.NotificationData;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.NotificationRepo;
import main.bazar.app.utils.ProDialog;

public class NotificationActivity extends AppCompatActivity implements NotificationRepo.ApiCallback {

    ActivityNotificationBinding binding;
    ProDialog proDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        proDialog = new ProDialog(NotificationActivity.this);
        loadAppBar();
        // Shown before the request is sent, so it covers the wait until notificationResponse
        // dismisses it.
        proDialog.ShowDialog();
        NotificationRepo.getNotificationData(SharedPrefs.getData(NotificationActivity.this, SharedPrefs.keyUserID), this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public void loadAppBar() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void notificationResponse(NotificationData details, String errorMsg) {
        proDialog.DismissDialog();
        // The status check ignores case, so "Success" or "SUCCESS" also pass. Any other status
        // gives the "no new notifications" toast.
        if (details.getStatus().toLowerCase().equals("success")) {
            reloadNotificationList(details.getNotificationlist());
        } else {
            SharedData.toastError(NotificationActivity.this,"No New Notifications Found!");
        }
    }

    /**
     * Each call builds a new adapter and a vertical layout manager, replacing the previous list.
     * It is called straight from the callback, so that callback must run on the main thread.
     */
    void reloadNotificationList(List<Notificationlist> list) {
        RecyclerView notioListRv = binding.notioListRv;
        NotificationListAdapter notiAdapter = new NotificationListAdapter(list);
        notioListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notioListRv.setItemAnimator(new DefaultItemAnimator());
        notioListRv.setAdapter(notiAdapter);
    }
}
