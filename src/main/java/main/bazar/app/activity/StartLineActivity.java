/*
 * Lists the rates and markets of a special game type, loading them in two chained requests.
 * onCreate shows a progress dialog and asks for starline rates. A successful answer fills the rate
 * grid, shows the dialog again and asks for the starline markets, whose answer fills the market
 * list; each callback dismisses the dialog first. A tapped market is placed in SharedData with the
 * other selections cleared before the game list opens, and result-chart taps pass their URL the
 * same way. The Delhi callbacks chain rates to markets in the same manner.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import main.bazar.app.R;
import main.bazar.app.adapter.DelhiGameRateListAdapter;
import main.bazar.app.adapter.DelhiMarketListAdapter;
import main.bazar.app.adapter.StarlineGameRateListAdapter;
import main.bazar.app.adapter.StarlineMarketListAdapter;
import main.bazar.app.databinding.ActivityStartLineBinding;
import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.DelhiMarket;
import main.bazar.app.model.GameRate;
import main.bazar.app.model.StarLineMarket;
import main.bazar.app.model.StarLineRate;
import main.bazar.app.model.details.DelhiMarketDetails;
import main.bazar.app.model.details.DelhiRateDetails;
import main.bazar.app.model.details.StarLineMarketListDetails;
import main.bazar.app.model.details.StarLineRateDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.DelhiMarketListRepo;
import main.bazar.app.mvvm.main.DelhiRatesRepo;
import main.bazar.app.mvvm.main.StarLineMarketListRepo;
import main.bazar.app.mvvm.main.StarlineRatesRepo;
import main.bazar.app.utils.ProDialog;

public class StartLineActivity extends AppCompatActivity implements StarlineRatesRepo.ApiCallback, StarLineMarketListRepo.ApiCallback, ListViewActionsInterface, DelhiRatesRepo.ApiCallback, DelhiMarketListRepo.ApiCallback {
    ActivityStartLineBinding binding;
    /**
     * Set only in StarLineMarketListResponse. onItemClick indexes it, so it must be the list the
     * market adapter was built from.
     */
    List<StarLineMarket> marketList;
    ProDialog proDialog;
    /**
     * Filled by DelhiMarketListResponse on the UI thread.
     */
    List<DelhiMarket> delhiMarketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartLineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // SharedData.specialGameType must be set before this screen opens; its name becomes the
        // title.
        binding.tvNavTitle.setText(SharedData.specialGameType.getGameName());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        proDialog = new ProDialog(this);

        // The dialog covers both requests: each response dismisses it, and the load step shows it
        // again before the next request.
        proDialog.ShowDialog();

        StarlineRatesRepo.getGameRate(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


    /**
     * Clears the other selections so GameListActivity sees only the tapped starline market. pos
     * indexes marketList, the list the starline adapter shows.
     */
    @Override
    public void onItemClick(int pos) {
        SharedData.selectedMarket = null;
        SharedData.selectedStarLineMarket = marketList.get(pos);
        SharedData.calledFromStarline = true;

        SharedData.selectedDelhiMarket = null;
        SharedData.calledFromDelhiMarket = false;

        Intent intent = new Intent(this, GameListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        // finish drops this screen from the back stack, so back from the game list skips it.
        finish();
    }

    @Override
    public void resultChartButtonClicked(String url) {
        // The URL goes through SharedData, which ResultChartActivity reads in onCreate; this
        // screen stays open beneath it.
        SharedData.resutlChartUrl = url;
        Intent intent = new Intent(this, ResultChartActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void delhiRateResponse(DelhiRateDetails delhiRateDetails, String error) {
        proDialog.DismissDialog();
        // Only the status is checked, ignoring case. On failure a toast shows and the Delhi market
        // request is not made.
        if (delhiRateDetails.getStatus().equalsIgnoreCase("success")) {
            loadDelhiRateList(delhiRateDetails.getGameRateList());
        } else {
            SharedData.toastError(this, "Something went wrong, please try again");
        }
    }

    private void loadDelhiRateList(List<GameRate> rateList) {
        DelhiGameRateListAdapter gameRateAdapter = new DelhiGameRateListAdapter(rateList);
        // Rates fill a two-column grid in listGameRate, the same view the starline path uses.
        binding.listGameRate.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listGameRate.setItemAnimator(new DefaultItemAnimator());
        binding.listGameRate.setAdapter(gameRateAdapter);

        proDialog.ShowDialog();

        DelhiMarketListRepo.getMarketDetailsList(this);
    }

    @Override
    public void starlineRateResponse(StarLineRateDetails starLineRateDetails, String error) {
        proDialog.DismissDialog();
        if (starLineRateDetails.getStatus().equalsIgnoreCase("success")) {
            loadRateList(starLineRateDetails.getStarLineRateList());
        } else {
            SharedData.toastError(this, "Something went wrong, please try again");
        }
    }

    private void loadRateList(List<StarLineRate> rateList) {
        StarlineGameRateListAdapter gameRateAdapter = new StarlineGameRateListAdapter(rateList);
        binding.listGameRate.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listGameRate.setItemAnimator(new DefaultItemAnimator());
        binding.listGameRate.setAdapter(gameRateAdapter);

        proDialog.ShowDialog();

        // The market request starts only after the rate grid is in place, so a failed rate request
        // leaves both lists empty.
        StarLineMarketListRepo.getMarketDetailsList(this);
    }

    @Override
    public void DelhiMarketListResponse(DelhiMarketDetails delhiMarketDetails, String error) {
        proDialog.DismissDialog();
        // Needs both an empty error and a status of exactly "success"; this check is
        // case-sensitive, unlike the rate checks.
        if (error.isEmpty() && "success".equals(delhiMarketDetails.getStatus())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    delhiMarketList = delhiMarketDetails.getMarketList();
                }
            });
        }
    }

    private void loadDelhiMarketList(ArrayList<DelhiMarket> marketList) {
        DelhiMarketListAdapter marketsAdapter = new DelhiMarketListAdapter(marketList, this);
        binding.listMarket.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listMarket.setItemAnimator(new DefaultItemAnimator());
        binding.listMarket.setAdapter(marketsAdapter);
    }

    @Override
    public void StarLineMarketListResponse(StarLineMarketListDetails starLineMarketListDetails, String error) {
        proDialog.DismissDialog();
        // Only the error is checked here, not the status. runOnUiThread keeps the field write and
        // adapter setup on the main thread, whichever thread delivers the callback.
        if (error.isEmpty()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    marketList = starLineMarketListDetails.getStarLineMarketList();
                    loadMarketList(marketList);
                }
            });
        }
    }

    private void loadMarketList(List<StarLineMarket> marketList) {
        StarlineMarketListAdapter marketsAdapter = new StarlineMarketListAdapter(marketList, this);
        // Starline markets use a single-column vertical list, unlike the two-column grids.
        binding.listMarket.setLayoutManager(new LinearLayoutManager(this));
        binding.listMarket.setItemAnimator(new DefaultItemAnimator());
        binding.listMarket.setAdapter(marketsAdapter);
    }
}
