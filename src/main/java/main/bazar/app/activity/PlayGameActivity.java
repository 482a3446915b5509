/*
 * Runs the bet-entry screen for one game on a chosen market. It reads the game type from the
 * launching intent, then shows either the digit and pana grids or the two-field sangam form. Grid
 * bets live in the shared SharedData.bettingData object, keyed by bet number with the amount as
 * value, and reloadFooterView recomputes total from it. Continue posts the grid bets through
 * callOpenGameApi, and the sangam button posts through callSangamGameAPI; each first shows a
 * confirmation dialog and checks the bet limits. A successful post reloads the profile, and
 * profileResponse stores the new wallet balance and closes the screen.
 */
package main.bazar.app.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.adapter.DelhiBetListAdapter;
import main.bazar.app.adapter.DigitListAdapter;
import main.bazar.app.adapter.PanaListAdapter;
import main.bazar.app.databinding.ActivityPlayGameBinding;
import main.bazar.app.interfaces.RecyclerViewDelegate;
import main.bazar.app.interfaces.onDialogClick;
import main.bazar.app.model.BetListModel;
import main.bazar.app.model.DelhiBet;
import main.bazar.app.model.Market;
import main.bazar.app.model.UserData;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.OpenGameDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.model.details.SangamGameDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;
import main.bazar.app.mvvm.main.OpenGameRepo;
import main.bazar.app.mvvm.main.OpenStarlineGameRepo;
import main.bazar.app.mvvm.main.ProfileRepo;
import main.bazar.app.mvvm.main.SangamGameRepo;
import main.bazar.app.utils.BetInfoDialog;
import main.bazar.app.utils.Constants;
import main.bazar.app.utils.ProDialog;

/**
 * Acts as the callback for four repositories and as the delegate handed to both list adapters, so
 * every network reply arrives in one of the response methods below.
 */
public class PlayGameActivity extends AppCompatActivity implements RecyclerViewDelegate, OpenGameRepo.ApiCallback, ProfileRepo.ApiCallback, SangamGameRepo.ApiCallback, OpenStarlineGameRepo.ApiCallback {

    ActivityPlayGameBinding binding;
    DelhiBetListAdapter adapter;

    /**
     * Selected pana group for the pana list and digit grid; -1 means the game has no pana choice.
     * panaSelected replaces it.
     */
    int pana = -1;
    /**
     * Sum of all amounts in SharedData.bettingData as of the last reloadFooterView call; the
     * wallet check on Continue and the posted totalAmountGame both read it.
     */
    int total = 0;

    /**
     * Stays SINGLE_DIGIT when the intent's gameType string matches no case in onCreate.
     */
    Constants.GameType gameType = Constants.GameType.SINGLE_DIGIT;
    /**
     * Open or close session choice; updateGameUIForGameType sets it and getBetType turns it into
     * the posted bet type.
     */
    boolean isOpenSel = true;

    ProDialog proDialog;
    BetInfoDialog betInfoDialog;

    /**
     * Bound each single bet amount; they keep 0 and Integer.MAX_VALUE when the admin data gives no
     * limit.
     */
    int minBet = 0;
    int maxBet = Integer.MAX_VALUE;
    /**
     * showBetList hides the digit list while this list is empty.
     */
    ArrayList<DelhiBet> delhiBetArray = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Market the bets are placed on; chosen once in onCreate and read for its id, name and active
     * status.
     */
    Market market;

    /**
     * Plays the win sound after every bet response, whether or not the bet went through.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        betInfoDialog = new BetInfoDialog(this);
        // Starts each visit with no bets, so amounts left from an earlier screen are not posted
        // again.
        SharedData.bettingData = new JsonObject();
        // The user id restored here is sent with every post.
        SharedData.userData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyUserDetails), UserData.class);
        // Bets go to whichever market was selected: a regular, a starline or a jackpot one.
        market = SharedData.selectedMarket != null ? SharedData.selectedMarket : SharedData.selectedStarLineMarket != null ? SharedData.selectedStarLineMarket : SharedData.selectedDelhiMarket;
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyProfileDetails), ProfileData.class);
        // The wallet label shows the stored balance until profileResponse replaces it after a bet.
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        // Created once here and reused by each response callback.
        mp = MediaPlayer.create(PlayGameActivity.this, R.raw.winsound);

        // The gameType extra must be present: a switch on a null string throws
        // NullPointerException, while an unknown value just leaves the default.
        String strGameType = getIntent().getStringExtra("gameType");
        String strGameName = getIntent().getStringExtra("gameName");

        switch (strGameType){
            case "SingleDigit":
                gameType = Constants.GameType.SINGLE_DIGIT;
                break;
            case "jodi":
                gameType = Constants.GameType.JODI_DIGIT;
                break;
            case "SinglePana":
                gameType = Constants.GameType.SINGLE_PANA;
                break;
            case "DoublePana":
                gameType = Constants.GameType.DOUBLE_PANA;
                break;

            case "TriplePana":
                gameType = Constants.GameType.TRIPLE_PANA;
                break;

            case "HalfSangam":
                gameType = Constants.GameType.HALF_SANGAM;
                break;

            case "FullSangam":
                gameType = Constants.GameType.FULL_SANGAM;
                break;
        }

        binding.tvGameName.setText(strGameName);
        // This raw intent text is overwritten with the enum's game name in loadAppBar.
        binding.tvGameType.setText(strGameType);
        Log.e("TAG", "onCreate: "+strGameType );
        // Only single and double pana start with the first pana group (0) selected; every other
        // game keeps -1, and that value is what the pana and digit adapters receive.
        pana = -1;
        if (gameType == Constants.GameType.SINGLE_PANA || gameType == Constants.GameType.DOUBLE_PANA)
            pana = 0;

        // The order matters. loadGameUI runs showBetList, which may hide listDigits, and
        // loadGameTypeUI then shows it again through showSingleDigitUI. loadGameTypeUI also sets
        // the session from the market status, after loadGameUI has attached the session listeners.
        loadAppBar();
        loadGameUI();
        loadGameTypeUI();
        reloadPanaList();
        reloadDigitList();
        loadFooterView();

    }

    /**
     * Wires the back button and shows the enum's game name in place of the raw intent text.
     */
    void loadAppBar() {
        
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        binding.tvGameType.setText(gameType.getGameName());
    }

    private void loadGameUI() {
        // SimpleDateFormat built from a pattern alone uses the device's default locale for the day
        // and month names.
        SimpleDateFormat dateFormated = new SimpleDateFormat("EEEE, dd MMM, yyyy");
        binding.tvPickDate.setText(dateFormated.format(new Date()));

        // A missing limit sets no bound (minimum 0, maximum Integer.MAX_VALUE). A value that is not
        // numeric makes parseInt throw.
        if (SharedData.adminData.getMinimum_bid_money() != null) {
            minBet = Integer.parseInt(SharedData.adminData.getMinimum_bid_money());
        }

        if (SharedData.adminData.getMaximum_bid_amount() != null) {
            maxBet = Integer.parseInt(SharedData.adminData.getMaximum_bid_amount());
        }

        // Both session handlers restyle the toggle and then call updateGameUIForGameType, which
        // styles it again and records the choice in isOpenSel.
        binding.lyOpenSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lyOpenSession.setBackground(getDrawable(R.drawable.open_session));
                binding.lyCloseSession.setBackground(getDrawable(R.drawable.close_session));
                binding.tvOpenSession.setTextColor(getColor(R.color.white));
                binding.tvCloseSession.setTextColor(Color.parseColor("#B3B4BD"));
                updateGameUIForGameType(true);
            }
        });
        binding.lyCloseSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.lyOpenSession.setBackground(getDrawable(R.drawable.close_session));
                binding.lyCloseSession.setBackground(getDrawable(R.drawable.open_session));
                binding.tvOpenSession.setTextColor(Color.parseColor("#B3B4BD"));
                binding.tvCloseSession.setTextColor(getColor(R.color.white));
                updateGameUIForGameType(false);
            }
        });

        showBetList();
    }

    /**
     * Each close of the screen, including the back button and the finish after a successful bet,
     * uses the fade animation instead of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Shows the digit list only when delhiBetArray has entries, then refreshes the footer total.
     */
    private void showBetList() {
        if (delhiBetArray.isEmpty()) {
            binding.listDigits.setVisibility(View.GONE);
        } else {
            binding.listDigits.setVisibility(View.VISIBLE);
        }

        reloadFooterView();
    }

    /**
     * Builds the suggestion adapter for the current game: single digit, jodi and triple pana use
     * the game's full digit list, and every other type gets the digits of the selected pana group,
     * so it depends on pana.
     */
    ArrayAdapter<String> getDigits() {
        if (gameType == Constants.GameType.SINGLE_DIGIT) {
            return new ArrayAdapter<>(this, R.layout.cell_auto_complete, gameType.getDigits());
        } else if (gameType == Constants.GameType.JODI_DIGIT) {
            return new ArrayAdapter<>(this, R.layout.cell_auto_complete, gameType.getDigits());
        } else if (gameType == Constants.GameType.TRIPLE_PANA) {
            return new ArrayAdapter<>(this, R.layout.cell_auto_complete, gameType.getDigits());
        }
        return new ArrayAdapter<>(this, R.layout.cell_auto_complete, gameType.getPana(pana));
    }

    /**
     * A new DigitListAdapter is built on each call because gameType and pana are passed to its
     * constructor; panaSelected relies on this to refill the two-column grid.
     */
    public void reloadDigitList() {
        digitListAdapter = new DigitListAdapter(gameType, pana, this);
        binding.listDigits.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listDigits.setItemAnimator(new DefaultItemAnimator());
        binding.listDigits.setAdapter(digitListAdapter);
    }

    /**
     * Picks the starting session from the market status, then shows the layout for the game type.
     */
    void loadGameTypeUI() {
        SimpleDateFormat dateFormated = new SimpleDateFormat("EEEE, dd MMM, yyyy");
        binding.tvPickDate.setText(dateFormated.format(new Date()));
        // An active market starts on the open session. Any other status selects close and makes
        // the open tab unclickable. setClickable(false) holds only because the listener is already
        // attached: View.setOnClickListener makes a view clickable again.
        if (market.getMarketActiveStatus().equalsIgnoreCase("active")) {
            binding.lyOpenSession.setBackground(getDrawable(R.drawable.open_session));
            binding.lyCloseSession.setBackground(getDrawable(R.drawable.close_session));
            binding.tvOpenSession.setTextColor(getColor(R.color.white));
            binding.tvCloseSession.setTextColor(Color.parseColor("#B3B4BD"));
            updateGameUIForGameType(true);
        } else {
            binding.lyOpenSession.setBackground(getDrawable(R.drawable.close_session));
            binding.lyCloseSession.setBackground(getDrawable(R.drawable.open_session));
            binding.tvOpenSession.setTextColor(Color.parseColor("#B3B4BD"));
            binding.tvCloseSession.setTextColor(getColor(R.color.white));
            binding.lyOpenSession.setClickable(false);
            updateGameUIForGameType(false);
        }
        // Pana games add the horizontal pana list, jodi games hide the session toggle, and sangam
        // games use the separate form.
        switch (gameType) {
            case SINGLE_DIGIT:
            case LEFT_DIGIT:
            case RIGHT_DIGIT:
            case TRIPLE_PANA:
                showSingleDigitUI();
                break;

            case SINGLE_PANA:
            case DOUBLE_PANA:
                showSingleDigitUI();
                binding.listPana.setVisibility(View.VISIBLE);
                break;

            case JODI_DIGIT:
            case JODI:
                showSingleDigitUI();
                binding.tvSession.setVisibility(View.GONE);
                binding.llBtnStack.setVisibility(View.GONE);
                break;

            case HALF_SANGAM:
            case FULL_SANGAM:
                showSangamUI();
                break;

            default:
                break;
        }

        if (SharedData.adminData.getMinimum_bid_money() != null) {
            minBet = Integer.parseInt(SharedData.adminData.getMinimum_bid_money());
        }
        if (SharedData.adminData.getMaximum_bid_amount() != null) {
            maxBet = Integer.parseInt(SharedData.adminData.getMaximum_bid_amount());
        }

        // Starline and jackpot markets have no open/close choice, so the toggle is hidden for
        // every game type there; isOpenSel keeps whatever the market status chose above.
        if (SharedData.selectedStarLineMarket != null || SharedData.selectedDelhiMarket != null){
            binding.tvSession.setVisibility(View.GONE);
            binding.llBtnStack.setVisibility(View.GONE);
        }

    }

    /**
     * Records the session choice and swaps the labels: in the close session the sangam form asks
     * for the close number and the open pana.
     */
    void updateGameUIForGameType(boolean isOpen) {
        isOpenSel = isOpen;

        Log.e("TAG", "updateGameUIForGameType: " + isOpenSel);
        if (isOpen) {
            binding.lyOpenSession.setBackground(getDrawable(R.drawable.open_session));
            binding.lyCloseSession.setBackground(getDrawable(R.drawable.close_session));
            binding.tvCloseSession.setTextColor(Color.parseColor("#B3B4BD"));
            binding.tvOpenSession.setTextColor(getColor(R.color.white));
            binding.tvSelOpen.setText("Select Open Number");
            binding.tvSelClose.setText("Select Close Pana");
            binding.tvOpenBet.setText("Open Betting");
        } else {
            binding.lyOpenSession.setBackground(getDrawable(R.drawable.close_session));
            binding.lyCloseSession.setBackground(getDrawable(R.drawable.open_session));
            binding.tvOpenSession.setTextColor(Color.parseColor("#B3B4BD"));
            binding.tvCloseSession.setTextColor(getColor(R.color.white));
            binding.tvSelOpen.setText("Select Close Number");
            binding.tvSelClose.setText("Select Open Pana");
            binding.tvOpenBet.setText("Close Betting");
        }
    }

    /**
     * Layout for grid games: grid, session toggle and footer are shown, and the sangam form, its
     * bet button and the pana list are hidden. Pana games turn the pana list back on afterwards.
     */
    void showSingleDigitUI() {
        binding.listDigits.setVisibility(View.VISIBLE);
        binding.tvSession.setVisibility(View.VISIBLE);
        binding.llBtnStack.setVisibility(View.VISIBLE);
        binding.viewFooter.setVisibility(View.VISIBLE);
        binding.viewSangam.setVisibility(View.GONE);
        binding.tvOpenBet.setVisibility(View.GONE);
        binding.listPana.setVisibility(View.GONE);
    }

    /**
     * Layout for sangam games: hides the digit area and footer and shows the form with its two
     * auto-complete fields.
     */
    void showSangamUI() {

        // Only half sangam offers an open/close choice; full sangam always posts close through
        // getBetType.
        if (gameType == Constants.GameType.HALF_SANGAM){
            binding.tvSession.setVisibility(View.VISIBLE);
            binding.llBtnStack.setVisibility(View.VISIBLE);
        }else {
            binding.tvSession.setVisibility(View.GONE);
            binding.llBtnStack.setVisibility(View.GONE);
        }

        binding.digitLy.setVisibility(View.GONE);
        binding.viewFooter.setVisibility(View.GONE);
        binding.viewSangam.setVisibility(View.VISIBLE);
        binding.tvOpenBet.setVisibility(View.VISIBLE);
        binding.etSelOpen.setThreshold(0);
        binding.etSelClose.setThreshold(0);
        // Full sangam takes a pana on both sides; half sangam takes a single digit for open and a
        // pana for close.
        if (gameType == Constants.GameType.FULL_SANGAM) {
            binding.tvOpenBet.setText("Full Sangam Bet");
            binding.tvSelOpen.setText("Select Open Pana");
            binding.tvSelClose.setText("Select Close Pana");

            binding.etSelOpen.setAdapter(getPanaDigits());
            binding.etSelClose.setAdapter(getPanaDigits());
        } else {
            binding.tvSelOpen.setText("Select Open Number");
            binding.tvSelClose.setText("Select Close Pana");

            binding.etSelOpen.setAdapter(getSingleDigits());
            binding.etSelClose.setAdapter(getPanaDigits());
        }

        // Input is checked by length only. For half sangam the open field must hold one character,
        // for full sangam three, and the close field always three; for example 5 and 123 pass for
        // half sangam.
        binding.tvOpenBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameType == Constants.GameType.HALF_SANGAM) {
                    if (binding.etSelOpen.getText().toString().length() != 1) {
                        binding.etSelOpen.setError("Please select number between 0-9");
                        return;
                    }
                } else {
                    if (binding.etSelOpen.getText().toString().length() != 3) {
                        binding.etSelOpen.setError("Please select pana");
                        return;
                    }
                }

                if (binding.etSelClose.getText().toString().length() != 3) {
                    binding.etSelClose.setError("Please select pana");
                    return;
                }

                if (binding.etPoint.getText().toString().isEmpty()) {
                    binding.etPoint.setError("Please Enter Points");
                } else {
                    // These two rows, with the same amount, only feed the confirmation dialog;
                    // callSangamGameAPI reads the text fields again when it posts.
                    String[] bet = new String[]{binding.etSelOpen.getText().toString(), binding.etSelClose.getText().toString()};
                    ArrayList<BetListModel> betListModels = new ArrayList<>();
                    for (int i = 0; i < bet.length; i++) {
                        BetListModel betListModel = new BetListModel();
                        betListModel.setNum(bet[i]);
                        betListModel.setAmount(binding.etPoint.getText().toString());
                        betListModel.setType(getBetType());
                        betListModels.add(betListModel);
                    }
                    // The dialog shows the market name and current balance, and the post starts
                    // only from its onClick.
                    betInfoDialog.GetData(market.getMarketName(), String.valueOf(SharedData.profileDetails.getMember_wallet_balance()), betListModels, new onDialogClick() {
                        @Override
                        public void onClick() {
                            // The points text must parse as an int, since Integer.valueOf throws
                            // otherwise. Any limit failure shows a toast and leaves the form
                            // unchanged.
                            int value = Integer.valueOf(binding.etPoint.getText().toString());
                            if (value < minBet) {
                                SharedData.toastError(PlayGameActivity.this, "Minimum Bet Amount is " + getString(R.string.rs) + minBet);
                                return;
                            }
                            if (value > maxBet) {
                                SharedData.toastError(PlayGameActivity.this, "Maximum Bet Amount is " + getString(R.string.rs) + maxBet);
                                return;
                            }
                            if (SharedData.profileDetails.getMember_wallet_balance() != 0 && SharedData.profileDetails.getMember_wallet_balance() < value) {
                                SharedData.toastError(PlayGameActivity.this, "You do not have enough points in your wallet");
                                return;
                            }

                            callSangamGameAPI();

                        }
                    });
                }
            }
        });
    }

    /**
     * Each call builds a fresh adapter, so in full sangam the two fields get separate adapter
     * instances.
     */
    ArrayAdapter<String> getSingleDigits() {
        return new ArrayAdapter<>(this, R.layout.cell_auto_complete, Constants.GameType.HALF_SANGAM.getSangam());
    }

    ArrayAdapter<String> getPanaDigits() {
        return new ArrayAdapter<>(this, R.layout.cell_auto_complete, Constants.GameType.FULL_SANGAM.getSangam());
    }

    /**
     * Shows the current total and wires Continue, which confirms the grid bets and then posts
     * them.
     */
    void loadFooterView() {
        reloadFooterView();
        binding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedData.bettingData.keySet().isEmpty())
                    SharedData.toastError(PlayGameActivity.this, "Please select bet");
                else {
                    // One dialog row per entry in bettingData: the key is the bet number and the
                    // value the amount, both shown with the current bet type.
                    ArrayList<BetListModel> betListModels = new ArrayList<>();
                    for (String s : SharedData.bettingData.keySet()) {
                        JsonElement element = SharedData.bettingData.get(s);
                        BetListModel betListModel = new BetListModel();
                        betListModel.setNum(s);
                        betListModel.setAmount(String.valueOf(element.getAsInt()));
                        betListModel.setType(getBetType());
                        betListModels.add(betListModel);
                    }
                    betInfoDialog.GetData(market.getMarketName(), String.valueOf(SharedData.profileDetails.getMember_wallet_balance()), betListModels, new onDialogClick() {
                        @Override
                        public void onClick() {
                            // The wallet is compared with the sum of all bets; for example, bets
                            // of 10 and 20 need a balance of at least 30.
                            if (SharedData.profileDetails.getMember_wallet_balance() < total) {
                                SharedData.toastError(PlayGameActivity.this, "You do not have enough points in your wallet");
                                return;
                            }
                            // Entries are checked in insertion order, which is the order Gson's
                            // JsonObject keeps its keys.
                            for (String s : SharedData.bettingData.keySet()) {
                                JsonElement element = SharedData.bettingData.get(s);
                                // Each bet is checked on its own against the admin limits read in
                                // loadGameUI. The first one out of range stops the post.
                                if (element.getAsInt() < minBet) {
                                    SharedData.toastError(PlayGameActivity.this, "Minimum Bet Amount is " + getString(R.string.rs) + minBet);
                                    return;
                                }

                                if (element.getAsInt() > maxBet) {
                                    SharedData.toastError(PlayGameActivity.this, "Maximum Bet Amount is " + getString(R.string.rs) + maxBet);
                                    return;

                                }
                            }
                            callOpenGameApi();

                        }
                    });
                }
            }
        });
    }

    /**
     * Serialises the grid bets into one JSON request: an openGame array of number and amount
     * pairs, plus member, market, game, bet type and total fields.
     */
    void callOpenGameApi(){

        JsonObject betObject = new JsonObject();
        JsonArray bettingArray = new JsonArray();

        for (String s : SharedData.bettingData.keySet()) {
            JsonElement element = SharedData.bettingData.get(s);

            JsonObject game = new JsonObject();
            game.addProperty("number", s);
            game.addProperty("amount", element.getAsInt());
            bettingArray.add(game);
        }

        betObject.add("openGame", bettingArray);
        betObject.addProperty("MemberId", SharedData.userData.getUser_id());
        betObject.addProperty("MarketId", market.getMarketId());
        // The game type's id fills both GameId and GamechoiceId.
        betObject.addProperty("GameId", gameType.getId());
        betObject.addProperty("GamechoiceId", gameType.getId());
        betObject.addProperty("status", "Active");
        betObject.addProperty("MarketName", market.getMarketName());
        betObject.addProperty("GameName", gameType.getGameName());
        betObject.addProperty("BetType", getBetType());
        betObject.addProperty("totalAmountGame", total);
        // MarketKind checks starline before jackpot, so any set starline selection labels the
        // request starline.
        betObject.addProperty("MarketKind", SharedData.selectedStarLineMarket != null ? "starline" : SharedData.selectedDelhiMarket != null ? "jackpot" : "market");

        String serializeJson = gson.toJson(betObject);
        // The progress dialog stays up until the repository calls openGameResponse or
        // openStarlineGameResponse.
        proDialog.ShowDialog();
        // Only starline markets use the starline endpoint; jackpot and regular markets both post
        // through OpenGameRepo.
        if (SharedData.selectedStarLineMarket != null)
            OpenStarlineGameRepo.postOpenStarlineGameDetails(serializeJson, this);
        else
            OpenGameRepo.postOpenGameDetails(serializeJson,this);
    }

    /**
     * Full sangam and jodi digit always bet close, and every other game follows the session
     * toggle. For example, single digit with the close tab selected gives close.
     */
    public String getBetType() {
        if (gameType == Constants.GameType.FULL_SANGAM || gameType == Constants.GameType.JODI_DIGIT)
            return "close";
        if (isOpenSel)
            return "open";
        else return "close";
    }

    /**
     * Also reached through RecyclerViewDelegate. It recomputes total from scratch so removed bets
     * drop out; entries of 10 and 25 give 35.
     */
    @Override
    public void reloadFooterView() {
        total = 0;
        for (String bet : SharedData.bettingData.keySet()) {
            JsonElement value = SharedData.bettingData.get(bet);
            total += value.getAsInt();
        }
        binding.tvAmount.setText(getString(R.string.rs) + total);
    }

    @Override
    public void panaSelected(int pos) {
        pana = pos;
        reloadDigitList();
        panaListAdapter.updatePanaSelection(pana);
    }

    PanaListAdapter panaListAdapter;
    DigitListAdapter digitListAdapter;

    /**
     * Horizontal row of pana groups that starts with the current pana highlighted; this activity
     * is its delegate, and panaSelected is the delegate method that changes the selection.
     */
    public void reloadPanaList() {
        panaListAdapter = new PanaListAdapter(pana, this);
        binding.listPana.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.listPana.setItemAnimator(new DefaultItemAnimator());
        binding.listPana.setAdapter(panaListAdapter);
    }

    /* Api */
    private void callSangamGameAPI() {
        // Posts the sangam bet from the current field texts, bet type and points; the reply
        // arrives in sangamGameResponse.
        proDialog.ShowDialog();
        SangamGameRepo.postSangamGameDetails(SharedData.userData.getUser_id(), market.getMarketId(), market.getMarketName(), gameType.getGameName(), String.valueOf(gameType.getId()), "1", binding.etSelOpen.getText().toString(), binding.etSelClose.getText().toString(), getBetType(), binding.etPoint.getText().toString(), PlayGameActivity.this);
    }

    @Override
    public void openGameResponse(OpenGameDetails openGameDetails, String error) {
        // The sound plays and the bets are cleared before the result is checked, so a failed post
        // also empties the selection.
        proDialog.DismissDialog();
        mp.start();
        SharedData.bettingData = new JsonObject();
        // A non-null reply whose status is not failure counts as placed. The profile is then
        // reloaded, and profileResponse finishes the screen.
        if(openGameDetails != null) {
            if(!openGameDetails.getStatus().equals("failure")){
                ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(),this);
            }else{
                SharedData.toastError(PlayGameActivity.this,openGameDetails.getMessage());
            }
        }else {
            SharedData.toastError(PlayGameActivity.this,error);
        }
    }

    @Override
    public void openStarlineGameResponse(OpenGameDetails openGameDetails, String error) {
        proDialog.DismissDialog();
        mp.start();
        SharedData.bettingData = new JsonObject();

        if(openGameDetails != null) {
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(),this);
        }else {
            SharedData.toastError(PlayGameActivity.this,error);
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        proDialog.DismissDialog();
        // Both checks must pass, a status other than failure and an empty error string; otherwise
        // the error text is shown and the screen stays open.
        if (!Objects.equals(profileDetails.getStatus(), "failure") && error.isEmpty()) {
            if (!profileDetails.getProfile_details().isEmpty()) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String jsonString = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(PlayGameActivity.this, SharedPrefs.keyProfileDetails, jsonString);

                binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
            }
            SharedData.toastSuccess(PlayGameActivity.this, "Betting Placed Successfully!");
            super.onBackPressed();
            finish();
        } else {
            SharedData.toastError(PlayGameActivity.this, error);
        }
    }

    @Override
    public void sangamGameResponse(SangamGameDetails sangamGameDetails, String error) {
        // Clears the grid bets as the other responses do; the sangam fields keep their text.
        SharedData.bettingData = new JsonObject();
        proDialog.DismissDialog();
        mp.start();
        // An empty error string means the request went through. A failure status is then reported
        // as betting time over, and anything else reloads the profile.
        if (error.isEmpty()) {

            if (Objects.equals(sangamGameDetails.getStatus(), "failure"))
                SharedData.toastError(PlayGameActivity.this, "Betting time over");
            else {
                ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
            }

        } else {
            SharedData.toastError(PlayGameActivity.this, error);
        }
    }

}
