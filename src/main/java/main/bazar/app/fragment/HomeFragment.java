/*
 * Runs the main screen: contact links, starline and jackpot entries, add-fund and withdraw
 * buttons, a banner carousel and the market list. Data loads as a chain of repository callbacks.
 * refresh asks for admin details and banners, adminResponse fills the contact and notice texts and
 * requests the market list, and marketListResponse fills the list and requests the profile.
 * profileResponse then stores the profile, shows or hides the member's rows and arms
 * pull-to-refresh. Results are shared through static SharedData fields and cached as JSON in
 * SharedPrefs.
 */
package main.bazar.app.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.activity.AddFundActivity;
import main.bazar.app.activity.GameListActivity;
import main.bazar.app.activity.HomeActivity;
import main.bazar.app.activity.JackpotActivity;
import main.bazar.app.activity.ResultChartActivity;
import main.bazar.app.activity.StartLineActivity;
import main.bazar.app.activity.WithdrawActivity;
import main.bazar.app.adapter.MarketListAdapter;
import main.bazar.app.databinding.FragmentHomeBinding;
import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.BannerImage;
import main.bazar.app.model.Market;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.BannerImageDetails;
import main.bazar.app.model.details.MarketList;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.AdminRepo;
import main.bazar.app.mvvm.main.BannerImagesRepo;
import main.bazar.app.mvvm.main.MarketListRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class HomeFragment extends Fragment implements ListViewActionsInterface, MarketListRepo.ApiCallback, ProfileRepo.ApiCallback, AdminRepo.ApiCallBack, BannerImagesRepo.ApiCallback {
    FragmentHomeBinding binding;
    ProDialog proDialog;
    List<Market> marketArrayList;
    MarketListAdapter marketListAdapter;
    /**
     * Captured in onCreateView; the callbacks write to SharedPrefs through it and skip caching
     * when it is null.
     */
    Activity activity;
    /**
     * Elapsed-realtime stamp of the last market tap that got through, used by onItemClick to drop
     * rapid repeats.
     */
    private long mLastClickTime = 0;
    Gson gson = new Gson();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog stays up until marketListResponse or profileResponse dismisses it, that is,
        // until the market list answers.
        proDialog = new ProDialog((getActivity()));
        proDialog.ShowDialog();

        // refresh below asks for admin details again, and onResume runs refresh as well, so each
        // of those answers starts its own market and profile chain.
        AdminRepo.getAdminDetails(this);
        updateUI();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    public void updateUI() {
        // Loads the admin data cached by adminResponse so the click handlers have values before
        // the network answers; this overwrites whatever SharedData.adminData held.
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(getActivity(), SharedPrefs.keyAdminDetails), AdminData.class);

        binding.teleLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment proof value is either a link or a number. A value starting with
                // "https" opens in Telegram, anything else is dialled, and null or empty shows an
                // error, as does no admin data at all.
                if (SharedData.adminData != null && SharedData.adminData.getPayment_proof() != null && !SharedData.adminData.getPayment_proof().isEmpty()) {
                    if (SharedData.adminData.getPayment_proof().startsWith("https")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(SharedData.adminData.getPayment_proof()));
                            // Tying the intent to that one package means startActivity throws when
                            // the app is absent, and the catch turns that into the error toast.
                            intent.setPackage("org.telegram.messenger");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

                        } catch (Exception e) {
                            SharedData.toastError(getActivity(), "it may be don't have telegram application");
                        }
                    } else {
                        // Values not starting with "https" are treated as a phone number and only
                        // put into the dialer.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + SharedData.adminData.getPayment_proof()));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    }
                } else {
                    SharedData.toastError(getActivity(), "Something want wrong");

                }
            }
        });

        binding.waLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The stored WhatsApp number gets +91 put in front. Any failure to start,
                    // including no activity for the link, ends in the toast below.
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + SharedData.adminData.getWhatsapp_number()));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

                } catch (Exception ex) {
                    SharedData.toastError(getActivity(), "it may be don't have whatsapp application");
                }
            }
        });

        binding.starLineLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The game type is set in SharedData before the screen starts, so it is in place
                // when StartLineActivity is created; the jackpot row does the same with DELHI.
                SharedData.specialGameType = Constants.SpecialGameType.STARTLINE;
                startActivity(new Intent(getActivity(), StartLineActivity.class));
                getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.jackpotLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedData.specialGameType = Constants.SpecialGameType.DELHI;
                startActivity(new Intent(getActivity(), JackpotActivity.class));
                getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.addPointLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddFundActivity.class));
                getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.addWithdrawLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WithdrawActivity.class));
                getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
    }

    /**
     * Each call builds a new adapter over the current marketArrayList and a fresh layout manager,
     * so it must run after that field holds the response list.
     */
    public void loadMarketList() {

        RecyclerView recyclerView = binding.marketListRv;
        marketListAdapter = new MarketListAdapter(marketArrayList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(marketListAdapter);
    }

    public void refresh() {

        // A fresh empty list makes onItemClick ignore taps until the next market list arrives,
        // while the adapter still shows the old rows. The notice text stays blank until
        // adminResponse sets it again.
        marketArrayList = new ArrayList<>();
        binding.noticeTv.setText("");

        AdminRepo.getAdminDetails(this);
        BannerImagesRepo.getBannerImageDetails(this);
    }

    @Override
    public void bannerImageResponse(BannerImageDetails bannerImageDetails, String error) {

        ArrayList<CarouselItem> list = new ArrayList<>();

        // Banners are read only when the status is exactly "success"; anything else leaves the
        // list empty, which hides the banner view and gives the carousel no items.
        if (bannerImageDetails != null && Objects.equals(bannerImageDetails.getStatus(), "success")) {
            if (bannerImageDetails.getAlloffercode() != null && !bannerImageDetails.getAlloffercode().isEmpty()) {

                for (BannerImage item : bannerImageDetails.getAlloffercode()) {
                    // CarouselItem takes an image URL and a caption. The slider URL goes in as the
                    // caption so the click handler can read it back as the link to open.
                    list.add(new CarouselItem(
                            item.getOfferimages(),
                            item.getSliderImageUrl()
                    ));
                }
            }
        }

        // The banner view shows only when a profile is loaded, its status is exactly "active" and
        // at least one banner came back. Because the profile comes later in the chain, this uses
        // whatever profile SharedData held when the banners answered.
        if (SharedData.profileDetails != null) {
            if (Objects.equals(SharedData.profileDetails.getMember_status(), "active")) {
                if (!list.isEmpty()) {
                    binding.imgview.setVisibility(View.VISIBLE);
                } else {
                    binding.imgview.setVisibility(View.GONE);
                }
            } else {
                binding.imgview.setVisibility(View.GONE);

            }
        } else {
            binding.imgview.setVisibility(View.GONE);
        }

        // The carousel is set up again on every banner answer. It moves on every 3000 ms, pauses
        // on touch and wraps from the last item back to the first.
        binding.carousel.registerLifecycle(getLifecycle());
        binding.carousel.setShowNavigationButtons(false);
        binding.carousel.setAutoWidthFixing(true);
        binding.carousel.setAutoPlay(true);
        binding.carousel.setAutoPlayDelay(3000);
        binding.carousel.setTouchToPause(true);
        binding.carousel.setInfiniteCarousel(true);


        binding.carousel.setData(list);

        binding.carousel.setCarouselListener(new CarouselListener() {
            @Nullable
            @Override
            public ViewBinding onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull ViewBinding viewBinding, @NonNull CarouselItem carouselItem, int i) {

            }

            @Override
            public void onClick(int position, CarouselItem carouselItem) {
                // position indexes the list built above, whose captions hold each banner's link; a
                // null link shows an error instead of opening anything.
                if (list.get(position).getCaption() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(list.get(position).getCaption()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Limiting the intent to one browser package makes devices without it throw
                    // ActivityNotFoundException, which is caught below.
                    intent.setPackage("com.android.chrome");
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        SharedData.toastError(getActivity(), "chrome not install in your phone");
                    }
                }else{
                    SharedData.toastError(getActivity(), "Something want wrong");

                }
            }

            @Override
            public void onLongClick(int i, @NonNull CarouselItem carouselItem) {

            }
        });


    }

    @Override
    public void onItemClick(int pos) {
        // Taps within 1000 ms of the last accepted one are dropped: after an accepted tap at 5000
        // ms, a tap at 5600 ms returns here and one at 6100 ms goes on. The stamp is set further
        // down, so rejected taps do not extend the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        if (marketArrayList == null || marketArrayList.size() == 0) {
            return;
        }
        // Only members whose loaded profile has the status "active" can open a market.
        if (SharedData.profileDetails == null || !SharedData.profileDetails.getMember_status().equalsIgnoreCase("active")) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        // pos indexes marketArrayList. refresh empties that list and marketListResponse replaces
        // it, so the emptiness check above stops taps while a reload is pending.
        SharedData.selectedMarket = marketArrayList.get(pos);
        // Cleared so the next screen sees a regular market selection and no starline or jackpot one.
        SharedData.selectedStarLineMarket = null;
        SharedData.selectedDelhiMarket = null;
        requireActivity().startActivity(new Intent(getActivity(), GameListActivity.class));
        getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }

    @Override
    public void resultChartButtonClicked(String url) {
        // The chart URL travels through SharedData instead of the intent, so it must be set before
        // the activity starts.
        SharedData.resutlChartUrl = url;
        Intent i = new Intent(getActivity(), ResultChartActivity.class);
        getActivity().startActivity(i);
        getActivity().overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }


    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // Reaching here ends the load chain, so the dialog and the swipe spinner stop whatever the
        // outcome.
        proDialog.DismissDialog();
        binding.homePageSwipe.setRefreshing(false);

        // Both an empty error string and a status other than "failure" are needed; only then is
        // the first profile entry taken as the user's.
        if (error.isEmpty() && !Objects.equals(profileDetails.getStatus(), "failure")) {

            if (!profileDetails.profile_details.isEmpty()) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);

                // The profile is cached under keyProfileDetails so later reads from the prefs see
                // the latest one.
                String loginDataSerialize = gson.toJson(SharedData.profileDetails);
                if (activity != null) {
                    SharedPrefs.setData(activity, SharedPrefs.keyProfileDetails, loginDataSerialize);
                }

                // The wallet text is the balance with a rupee sign in front; for example, a
                // balance of 250 shows as ₹250. HomeActivity's static views are updated directly
                // from here.
                HomeActivity.walletTv.setText("₹"+SharedData.profileDetails.getMember_wallet_balance());
                HomeActivity.reload();
            }

            // This also runs when profile_details was empty, using the profile stored earlier in
            // SharedData; with none stored, the member's rows stay hidden.
            if (SharedData.profileDetails != null && Objects.equals(SharedData.profileDetails.getMember_status(), "active")) {
                binding.pointLy.setVisibility(View.VISIBLE);
                binding.bettingStatusLy.setVisibility(View.GONE);
                HomeActivity.wallerLy.setVisibility(View.VISIBLE);

            } else {
                binding.pointLy.setVisibility(View.GONE);
                binding.bettingStatusLy.setVisibility(View.GONE);
                HomeActivity.wallerLy.setVisibility(View.GONE);
            }

        }
        //Swipe refresh work
        binding.homePageSwipe.setEnabled(true);
        // The refresh listener is set once a profile answer arrives, success or not, and a pull
        // restarts the whole chain from the admin request.
        binding.homePageSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }
    @Override
    public void marketListResponse(MarketList marketList, String error) {

        if (error.isEmpty() && Objects.equals(marketList.getStatus(), "success")) {
            // The response list replaces the empty one from refresh before loadMarketList builds
            // the adapter over it, so rows and taps use the same list.
            marketArrayList = marketList.getMarketList();
            loadMarketList();
            proDialog.DismissDialog();
            // The profile is requested only after a successful list, using the user id in
            // SharedData.userData, which must already be set.
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);


        } else {
            // A failed list ends the chain here: the dialog goes and a pull can try again.
            proDialog.DismissDialog();
            binding.homePageSwipe.setRefreshing(false);
            binding.homePageSwipe.setOnRefreshListener(this::refresh);
        }


    }
    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {

        // Only an empty error together with at least one admin record updates the shared data;
        // otherwise the value loaded from prefs in updateUI stays.
        if (error.isEmpty() && !adminDetails.getAdminData().isEmpty()) {
            SharedData.adminData = adminDetails.getAdminData().get(0);

            // The first record is cached, as every reader of keyAdminDetails expects.
            String loginDataSerialize = gson.toJson(SharedData.adminData);
            if (activity != null) {
                SharedPrefs.setData(activity, SharedPrefs.keyAdminDetails, loginDataSerialize);
            }

        }
        // With nothing cached and no answer there is no adminData: its texts stay empty and the
        // chain goes on.
        if (SharedData.adminData != null) {
            if (!TextUtils.isEmpty(SharedData.adminData.getApp_home_notice())) {
                binding.bettingStatusLy.setVisibility(View.GONE);

            } else {
                binding.bettingStatusLy.setVisibility(View.GONE);
            }

            binding.waContactMoTv.setText(SharedData.adminData.getWhatsapp_number());

            // The Telegram row opens payment_proof (see teleLy), so it shows that contact.
            binding.teleContactMoTv.setText(SharedData.adminData.getPayment_proof());

            // The notice line is hidden when the notice is null or empty and shown otherwise.
            // setSelected(true) below is what lets a TextView run a marquee when its layout asks
            // for one.
            if (TextUtils.isEmpty(SharedData.adminData.getApp_home_notice())) {
                binding.noticeTv.setVisibility(View.GONE);
            } else {
                binding.noticeTv.setVisibility(View.VISIBLE);
            }

            binding.noticeTv.setText(SharedData.adminData.getApp_home_notice());
            binding.noticeTv.setSelected(true);
        }
        // The market list is requested whatever the admin answer was, so a failed admin call does
        // not stop the chain.
        MarketListRepo.getMarketDetailsList(this);

    }
}
