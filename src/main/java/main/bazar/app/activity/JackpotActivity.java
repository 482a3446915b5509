/*
 * Shows the special game screen: a title from the selected special game type, a rate banner and a
 * two-column grid of Delhi markets. Loading is chained. onCreate shows a progress dialog and
 * requests the game rates. delhiRateResponse fills the banner from the first rate entry and then
 * requests the market list, and DelhiMarketListResponse builds the grid. Tapping a market stores
 * the choice in SharedData and opens GameListActivity, while the chart button passes its URL the
 * same way to ResultChartActivity.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.adapter.DelhiMarketListAdapter;
import main.bazar.app.databinding.ActivityJackpotBinding;
import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.DelhiMarket;
import main.bazar.app.model.details.DelhiMarketDetails;
import main.bazar.app.model.details.DelhiRateDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.DelhiMarketListRepo;
import main.bazar.app.mvvm.main.DelhiRatesRepo;
import main.bazar.app.utils.ProDialog;

public class JackpotActivity extends AppCompatActivity implements ListViewActionsInterface, DelhiRatesRepo.ApiCallback, DelhiMarketListRepo.ApiCallback {
    ActivityJackpotBinding binding;
    /**
     * Set only when the market list loads successfully; onItemClick indexes into it by the adapter
     * position.
     */
    List<DelhiMarket> delhiMarketList;
    ProDialog proDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJackpotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvNavTitle.setText(SharedData.specialGameType.getGameName());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        proDialog = new ProDialog(this);
        proDialog.ShowDialog();
        // The rate request starts here; its response requests the market list.
        DelhiRatesRepo.getGameRate(this);
    }

    /**
     * Every close of this screen, including the back button and the finish after a market tap,
     * uses the fade animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void onItemClick(int position) {
        // Clears the regular and starline selections before choosing the Delhi market, so only the
        // Delhi choice and its flag are set when the game list opens.
        SharedData.selectedMarket = null;
        SharedData.selectedStarLineMarket = null;
        SharedData.calledFromStarline = false;

        SharedData.selectedDelhiMarket = delhiMarketList.get(position);
        SharedData.calledFromDelhiMarket = true;
        Intent intent = new Intent(JackpotActivity.this,GameListActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        // Finishing here means back from the game list does not return to this grid.
        finish();

    }

    @Override
    public void resultChartButtonClicked(String url) {
        // Unlike a market tap, this keeps the screen open, so back from the chart returns here.
        SharedData.resutlChartUrl= url;
        Intent intent = new Intent(JackpotActivity.this,ResultChartActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void DelhiMarketListResponse(DelhiMarketDetails delhiMarketDetails, String error) {
        proDialog.DismissDialog();

        // A failed request or a status other than "success" leaves the grid empty and shows no
        // message.
        if (error.isEmpty() && "success".equals(delhiMarketDetails.getStatus())){

            // The list and adapter are set on the main thread, whatever thread delivers this
            // callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    delhiMarketList=delhiMarketDetails.getMarketList();
                    loadDelhiMarketList(delhiMarketList);
                }
            });
        }
    }

    /**
     * Builds a new adapter and grid layout on each call and passes this activity, which implements
     * ListViewActionsInterface, to the adapter.
     */
    private void loadDelhiMarketList(List<DelhiMarket> marketList) {
        DelhiMarketListAdapter marketsAdapter = new DelhiMarketListAdapter(marketList, JackpotActivity.this);
        binding.listDelhiMarket.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listDelhiMarket.setItemAnimator(new DefaultItemAnimator());
        binding.listDelhiMarket.setAdapter(marketsAdapter);
    }

    @Override
    public void delhiRateResponse(DelhiRateDetails delhiRateDetails, String error) {
        proDialog.DismissDialog();
        // Only the first rate entry fills the banner. The market list is requested only after a
        // successful rate response, so a failed rate call ends with the error toast and no grid.
        if (delhiRateDetails!=null&&delhiRateDetails.getStatus().equalsIgnoreCase("success")){
            binding.tvName.setText(delhiRateDetails.getGameRateList().get(0).getGameName());
            binding.tvGameRate.setText(delhiRateDetails.getGameRateList().get(0).getGameAmount());
            DelhiMarketListRepo.getMarketDetailsList(this);

           }
        else {
            SharedData.toastError(JackpotActivity.this,"Something went wrong, please try again");
        }

    }
}
