/*
 * Places bets on the two special market screens, starline and jackpot, using PlayGameTest's
 * helpers for the market tap, game pick, bet, confirm and bid history. Each test first checks what
 * the special screen lists from the test server, its rate rows and market rows. It then posts one
 * bet and waits until the wallet balance in SharedData has fallen by that amount before reading
 * the history.
 */
package main.bazar.app.activity;

import static main.bazar.app.activity.PlayGameTest.bet;
import static main.bazar.app.activity.PlayGameTest.bidHistory;
import static main.bazar.app.activity.PlayGameTest.confirm;
import static main.bazar.app.activity.PlayGameTest.games;
import static main.bazar.app.activity.PlayGameTest.home;
import static main.bazar.app.activity.PlayGameTest.play;
import static main.bazar.app.activity.PlayGameTest.submit;
import static main.bazar.app.activity.PlayGameTest.tapMarket;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;

public class SpecialMarketsTest extends AppTest {

    @Test
    public void starlineBetIsPostedAsStarline() {
        HomeActivity home = home("9707000801", 500);
        home.findViewById(R.id.starLineLy).performClick();
        StartLineActivity starline = follow(home, StartLineActivity.class);
        RecyclerView rates = starline.findViewById(R.id.listGameRate), markets = starline.findViewById(R.id.listMarket);
        // The markets list gets its adapter once the server answers, and the rates list is read
        // only after this wait.
        waitFor(() -> markets.getAdapter() != null);
        assertEquals(4, rates.getAdapter().getItemCount());
        assertEquals("Double Pana", text(item(rates, 2), R.id.tvGameName));
        assertEquals("10 ka 3000", text(item(rates, 2), R.id.tvGameAmount));
        assertEquals(3, markets.getAdapter().getItemCount());
        assertEquals("STARLINE 10:00 AM", text(item(markets, 0), R.id.tvMarketName));

        GameListActivity games = tapMarket(starline, R.id.listMarket, 0);
        // Starline offers only the single-digit and pana games.
        assertEquals(List.of("Single Digit", "Single Pana", "Double Pana", "Triple Pana"), games(games));
        PlayGameActivity play = play(games, "Single Digit");
        // llBtnStack is expected to be hidden on this screen, and the bet goes through tvContinue.
        assertEquals(View.GONE, play.findViewById(R.id.llBtnStack).getVisibility());
        bet(play, 4, "40");
        submit(play, confirm(play, R.id.tvContinue));
        // The wallet goes from 500 to 500 − 40 = 460 before the history is read.
        waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 460);
        assertEquals(List.of("STARLINE 10:00 AM|Single Digit|4|open|40"), bidHistory(home));
    }

    @Test
    public void jackpotJodiBetIsPosted() {
        HomeActivity home = home("9707000802", 500);
        home.findViewById(R.id.jackpotLy).performClick();
        JackpotActivity jackpot = follow(home, JackpotActivity.class);
        RecyclerView markets = jackpot.findViewById(R.id.listDelhiMarket);
        waitFor(() -> markets.getAdapter() != null);
        assertEquals("Jodi", text(jackpot.getWindow().getDecorView(), R.id.tvName));
        assertEquals("10 ka 950", text(jackpot.getWindow().getDecorView(), R.id.tvGameRate));
        // Jackpot markets are laid out two per row.
        assertEquals(2, ((GridLayoutManager) markets.getLayoutManager()).getSpanCount());
        assertEquals(3, markets.getAdapter().getItemCount());
        assertEquals("JACKPOT 03:00 PM", text(item(markets, 1), R.id.tvMarketName));

        GameListActivity games = tapMarket(jackpot, R.id.listDelhiMarket, 0);
        assertEquals(List.of("Jodi"), games(games));
        PlayGameActivity play = play(games, "Jodi");
        // The Jodi grid holds 100 numbers, so position 5 is the number 05.
        assertEquals(100, ((RecyclerView) play.findViewById(R.id.listDigits)).getAdapter().getItemCount());
        bet(play, 5, "25");
        submit(play, confirm(play, R.id.tvContinue));
        waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 475);
        // The history names the market at position 0 and records the game as Jodi Digit in the
        // close session, after the wallet has gone 500 − 25 = 475.
        assertEquals(List.of("JACKPOT 01:00 PM|Jodi Digit|05|close|25"), bidHistory(home));
    }
}
