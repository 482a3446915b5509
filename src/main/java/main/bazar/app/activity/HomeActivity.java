/*
 * Wires the top bar and drawer rows either to fragment swaps in the container or to other
 * activities opened with a fade. It loads the user through `UserRepo` when the cached one is
 * missing or belongs to another member, and refreshes the wallet text on every resume. The static
 * `walletTv` and `wallerLy` expose this instance's views so `reload` can update them. Logout and
 * account deletion both blank the stored login keys and restart the task at `LoginActivity`.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityHomeBinding;
import main.bazar.app.fragment.EnquiryFragment;
import main.bazar.app.fragment.HomeFragment;
import main.bazar.app.model.details.CommonResponseDetails;
import main.bazar.app.model.details.UserDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.DeleteAccountRepo;
import main.bazar.app.mvvm.main.UserRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

/**
 * Hosts HomeFragment (or EnquiryFragment for support) under a bar with the drawer button, the
 * wallet and notifications, with the drawer from nav_header_main. SharedData.userData is loaded
 * first when a login path has not set it, because HomeFragment reads the user id from it.
 */
public class HomeActivity extends AppCompatActivity implements UserRepo.ApiCallback, DeleteAccountRepo.ApiCallback {
    ActivityHomeBinding binding;
    ProDialog proDialog;
    Gson gson = new Gson();
    // Set by HomeFragment once the profile arrives.
    public static TextView walletTv;
    public static View wallerLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(HomeActivity.this);
        walletTv = binding.walletTv;
        wallerLy = binding.walletLy;

        binding.navBtn.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.walletLy.setOnClickListener(v -> open(new Intent(this, MyWalletActivity.class)));
        binding.notiBtn.setOnClickListener(v -> open(new Intent(this, NotificationActivity.class)));
        binding.homeTv.setOnClickListener(v -> showFragment(new HomeFragment()));
        binding.myBidsTv.setOnClickListener(v -> open(new Intent(this, MyBidsActivity.class)));
        binding.passbookTv.setOnClickListener(v -> open(new Intent(this, ResultActivity.class)));
        binding.fundsTv.setOnClickListener(v -> open(new Intent(this, AddFundActivity.class)));
        binding.supportTv.setOnClickListener(v -> showFragment(new EnquiryFragment()));
        setupDrawer();

        // Loaded again when another member has logged in since.
        if (SharedData.userData == null || !SharedData.userData.getUser_id().equals(SharedPrefs.getData(this, SharedPrefs.keyUserID))) {
            // The progress dialog is closed in `userResponse`. `showUser`, and so `HomeFragment`,
            // waits for that reply.
            proDialog.ShowDialog();
            UserRepo.userDetails(SharedPrefs.getData(this, SharedPrefs.keyUserID), this);
        } else {
            // The cached user matches the stored id, so the home content is shown at once without
            // a request.
            showUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up a balance stored by another screen while this one was
        // hidden, such as after a payment or withdrawal.
        reload();
    }

    /**
     * Static, so it can be called without this instance. It writes to the `walletTv` of the most
     * recently created `HomeActivity` and does nothing until `profileDetails` is set. For example,
     * a balance of 250 shows as "₹250".
     */
    public static void reload() {
        if (SharedData.profileDetails != null) {
            walletTv.setText("₹" + SharedData.profileDetails.getMember_wallet_balance());
        }
    }

    /**
     * Each drawer row either swaps the fragment, opens an activity, or opens a server page in
     * `UrlWebActivity`. Changing the password reuses the OTP-based `ForgetLoginActivity` flow.
     */
    void setupDrawer() {
        binding.navView.homeLy.setOnClickListener(v -> showFragment(new HomeFragment()));
        binding.navView.profileLy.setOnClickListener(v -> open(new Intent(this, ProfileActivity.class)));
        binding.navView.noticeLy.setOnClickListener(v -> open(new Intent(this, NoticeBoardActivity.class)));
        binding.navView.howToGuideLy.setOnClickListener(v -> openPage("How to Play", "page/how-to"));
        binding.navView.marketRateLy.setOnClickListener(v -> openPage("Market Rates", "page/market-rates"));
        binding.navView.liveUpdateLy.setOnClickListener(v -> openPage("Live Update", "page/live-update"));
        binding.navView.privacyPolicyLy.setOnClickListener(v -> openPage("Privacy Policy", "page/privacy"));
        binding.navView.termsAndConditionLy.setOnClickListener(v -> openPage("Terms & Conditions", "page/terms"));
        binding.navView.aboutUsLy.setOnClickListener(v -> openPage("About Us", "page/about"));
        binding.navView.changePassLy.setOnClickListener(v -> open(new Intent(this, ForgetLoginActivity.class)));
        binding.navView.deleteAccLy.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            proDialog.ShowDialog();
            // Uses the id from `SharedData.userData`. The reply reaches `deleteAccountResponse`,
            // which logs out only on success.
            DeleteAccountRepo.deleteAccount(SharedData.userData.getUser_id(), this);
        });
        binding.navView.logoutLy.setOnClickListener(v -> logout());
        binding.navView.closeNav.setOnClickListener(v -> binding.drawerLayout.closeDrawer(GravityCompat.START));
    }

    /**
     * Fills the drawer header first and only then attaches `HomeFragment`, since the fragment
     * reads the user id from `SharedData.userData`.
     */
    void showUser() {
        binding.navView.tvName.setText(SharedData.userData.getUsrname());
        binding.navView.tvMobile.setText(SharedData.userData.getPhone());
        showFragment(new HomeFragment());
    }

    void showFragment(Fragment fragment) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // `commitAllowingStateLoss` lets the swap go through even when a network reply arrives
        // after the state was saved. In that case the change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Closing the drawer before navigating means it is not left open when the member comes back.
     */
    void open(Intent intent) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    void openPage(String title, String page) {
        // The page path is appended to `Constants.domain`, so "page/privacy" becomes the domain
        // followed by page/privacy. The title and URL travel as the "title" and "UrlLink" extras.
        open(new Intent(this, UrlWebActivity.class).putExtra("title", title).putExtra("UrlLink", Constants.domain + page));
    }

    void logout() {
        // Each stored key is overwritten with an empty string rather than removed.
        SharedPrefs.setData(this, SharedPrefs.keyIsLoggedIn, "");
        SharedPrefs.setData(this, SharedPrefs.keyLoginDetails, "");
        SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, "");
        SharedPrefs.setData(this, SharedPrefs.keyUserID, "");
        SharedPrefs.setData(this, SharedPrefs.keyUserDetails, "");
        // userData stays set: HomeFragment's requests still in flight read it. The next member's
        // home loads its own user, as the stored id differs.
        SharedData.profileDetails = null;
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from `LoginActivity`
        // cannot reach home again.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void userResponse(UserDetails userDetails, String error) {
        proDialog.DismissDialog();
        // Both the reply and its userData must be present. The user is then cached in
        // `SharedPrefs` as JSON next to the in-memory copy.
        if (userDetails != null && userDetails.getUserData() != null) {
            SharedData.userData = userDetails.getUserData();
            SharedPrefs.setData(this, SharedPrefs.keyUserDetails, gson.toJson(SharedData.userData));
            showUser();
        } else {
            // An empty error message is replaced with the generic text.
            SharedData.toastError(this, error.isEmpty() ? "Something went wrong, Please try again!" : error);
        }
    }

    @Override
    public void deleteAccountResponse(CommonResponseDetails details, String error) {
        proDialog.DismissDialog();
        if (details == null) {
            SharedData.toastError(this, error);
        } else if ("success".equalsIgnoreCase(details.getStatus())) {
            // The server's own message is the success toast, shown before logout clears the
            // session.
            SharedData.toastSuccess(this, details.getMsg());
            logout();
        } else {
            SharedData.toastError(this, details.getMsg());
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
