/*
 * Builds the game list for whichever market was chosen before this screen opened, taking the first
 * of the regular, starline and Delhi selections in `SharedData` that is set. Each game becomes a
 * row inflated from `game_list_item`. Tapping a row opens `PlayGameActivity` with the game's type
 * key and display name as extras.
 */
package main.bazar.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import main.bazar.app.R;
import main.bazar.app.databinding.ActivityGameListBinding;
import main.bazar.app.mvvm.common.SharedData;

public class GameListActivity extends AppCompatActivity {
    ActivityGameListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The order of checks matters: if more than one selection is left set, the regular market
        // wins with seven games. A starline market gets four games and a Delhi market only Jodi.
        // With none set, no rows are added and the title stays as in the layout.
        if (SharedData.selectedMarket != null) {
            binding.tvNavTitle.setText(SharedData.selectedMarket.getMarketName());
            addGame("SingleDigit", "Single Digit");
            addGame("jodi", "Jodi");
            addGame("SinglePana", "Single Pana");
            addGame("DoublePana", "Double Pana");
            addGame("TriplePana", "Triple Pana");
            addGame("HalfSangam", "Half Sangam");
            addGame("FullSangam", "Full Sangam");
        } else if (SharedData.selectedStarLineMarket != null) {
            binding.tvNavTitle.setText(SharedData.selectedStarLineMarket.getMarketName());
            addGame("SingleDigit", "Single Digit");
            addGame("SinglePana", "Single Pana");
            addGame("DoublePana", "Double Pana");
            addGame("TriplePana", "Triple Pana");
        } else if (SharedData.selectedDelhiMarket != null) {
            binding.tvNavTitle.setText(SharedData.selectedDelhiMarket.getMarketName());
            addGame("jodi", "Jodi");
        }
    }

    /**
     * The type key is sent unchanged as the "gameType" extra, e.g. "jodi" in lower case beside
     * "SingleDigit". Anything comparing it elsewhere depends on this exact spelling.
     */
    private void addGame(String gameType, String gameName) {
        // Inflated with attachToRoot false and then added at the end, so rows appear in the order
        // `addGame` is called.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.game_list_item, binding.gameListLy, false);
        row.setText(gameName);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lambda captures this row's own type and name, so each row opens its own
                // game.
                startActivity(new Intent(GameListActivity.this, PlayGameActivity.class)
                        .putExtra("gameType", gameType)
                        .putExtra("gameName", gameName));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
        binding.gameListLy.addView(row);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
