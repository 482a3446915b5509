/*
 * Plays bets end to end. From a logged-in home screen, a market row opens the game list and a game
 * opens the digit grid or the sangam form. Amounts are typed, the confirm dialog shows the totals,
 * and each post is checked both on the wallet and in today's bid history. The static helpers
 * follow that order, each returning the next screen so a test can assert along the way, and
 * SpecialMarketsTest reuses them. Server settings a test changes are put back in a finally block,
 * because the same test server serves the other tests.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;

public class PlayGameTest extends AppTest {

    /** Taps the market row at pos of a market list (which drops taps in its first second). */
    static GameListActivity tapMarket(Activity screen, int listId, int pos) {
        RecyclerView list = screen.findViewById(listId);
        // Idling the main looper for a second lets the list's tap guard run out; without it the
        // click is dropped and follow finds no new screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        item(list, pos).performClick();
        return follow(screen, GameListActivity.class);
    }

    static List<String> games(GameListActivity games) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = games.findViewById(R.id.gameListLy);
        // Every child of gameListLy is read as a TextView, in screen order.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i)).getText().toString());
        return names;
    }

    static PlayGameActivity play(GameListActivity games, String name) {
        ViewGroup rows = games.findViewById(R.id.gameListLy);
        // A name that is not in the list gives index -1, so getChildAt returns null and the click
        // throws.
        rows.getChildAt(games(games).indexOf(name)).performClick();
        return follow(games, PlayGameActivity.class);
    }

    /** Types an amount on the digit grid's row at pos, as the member does. */
    static void bet(PlayGameActivity play, int pos, String amount) {
        type(item(play.findViewById(R.id.listDigits), pos).findViewById(R.id.etAmount), amount);
    }

    /** Continue: returns the BetInfoDialog it shows. */
    static Dialog confirm(PlayGameActivity play, int buttonId) {
        play.findViewById(buttonId).performClick();
        // getLatestDialog returns the most recently shown dialog; callers read its totals or tap
        // its submit button.
        return ShadowDialog.getLatestDialog();
    }

    /** Submits the confirmed bets and waits until the screen closes on success. */
    static void submit(PlayGameActivity play, Dialog dialog) {
        dialog.findViewById(R.id.submitBtn).performClick();
        waitForToast("Betting Placed Successfully!");
        // The screen is expected to be finishing once the success toast has appeared.
        assertTrue(play.isFinishing());
    }

    /** The member's bid history of today as the history screen shows it: "market|game|number|session|amount". */
    static List<String> bidHistory(HomeActivity home) {
        home.findViewById(R.id.myBidsTv).performClick();
        MyBidsActivity bids = follow(home, MyBidsActivity.class);
        bids.findViewById(R.id.GameBidHistoryLy).performClick();
        WinHistoryActivity history = follow(bids, WinHistoryActivity.class);
        // The list is read through HistoryTest.show, so the row format is the one that helper
        // builds.
        return HistoryTest.show(history);
    }

    static HomeActivity home(String mobile, int wallet) {
        newMember("Player " + mobile, mobile, wallet);
        HomeActivity home = login(mobile, "pass123", "1111");
        // Waits for at least one market row, because tapMarket clicks by position and that row
        // must already be laid out.
        waitFor(() -> home.findViewById(R.id.marketListRv) != null
                && ((RecyclerView) home.findViewById(R.id.marketListRv)).getChildCount() > 0);
        return home;
    }

    @Test
    public void betOnOpenMarketIsPostedAndShownInBidHistory() {
        HomeActivity home = home("9707000701", 1000);
        GameListActivity games = tapMarket(home, R.id.marketListRv, 0);
        assertEquals("SUNRISE DAY", text(games.getWindow().getDecorView(), R.id.tvNavTitle));
        assertEquals(List.of("Single Digit", "Jodi", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam", "Full Sangam"), games(games));

        PlayGameActivity play = play(games, "Single Digit");
        bet(play, 3, "50");
        bet(play, 7, "100");
        assertEquals("₹150", text(play.getWindow().getDecorView(), R.id.tvAmount));
        Dialog dialog = confirm(play, R.id.tvContinue);
        // The dialog counts the two rows and sums them, 50 + 100 = 150, then shows the balance
        // before and after: 1000 − 150 = 850.
        assertEquals("2", text(dialog.getWindow().getDecorView(), R.id.totalBidsTv));
        assertEquals("150", text(dialog.getWindow().getDecorView(), R.id.totalBidPointTv));
        assertEquals("1000", text(dialog.getWindow().getDecorView(), R.id.BidsBalanceTv));
        assertEquals("850", text(dialog.getWindow().getDecorView(), R.id.BidsBalancePointTv));
        submit(play, dialog);
        assertEquals("₹850", text(play.getWindow().getDecorView(), R.id.wallet_tv));

        List<String> bids = bidHistory(home);
        assertEquals(2, bids.size());
        // Each grid position is posted as its own number in the open session.
        assertTrue(bids.contains("SUNRISE DAY|Single Digit|3|open|50"));
        assertTrue(bids.contains("SUNRISE DAY|Single Digit|7|open|100"));
    }

    @Test
    public void betsOutsideLimitsOrWalletAreRefused() {
        HomeActivity home = home("9707000702", 20000);
        PlayGameActivity play = play(tapMarket(home, R.id.marketListRv, 0), "Single Digit");

        play.findViewById(R.id.tvContinue).performClick();
        assertEquals("Please select bet", lastToast());

        // Row 1 is retyped for each case. The dialog still opens each time, and the limits are
        // checked only when its submit button is tapped.
        bet(play, 1, "5");
        confirm(play, R.id.tvContinue).findViewById(R.id.submitBtn).performClick();
        assertEquals("Minimum Bet Amount is ₹10", lastToast());

        bet(play, 1, "15000");
        confirm(play, R.id.tvContinue).findViewById(R.id.submitBtn).performClick();
        assertEquals("Maximum Bet Amount is ₹10000", lastToast());

        bet(play, 1, "9000");
        bet(play, 2, "9000");
        bet(play, 3, "9000");
        Dialog dialog = confirm(play, R.id.tvContinue);
        // Three rows of 9000 make 27000 against a 20000 wallet, so the dialog shows 20000 − 27000
        // = −7000 and the submit is refused.
        assertEquals("-7000", text(dialog.getWindow().getDecorView(), R.id.BidsBalancePointTv));
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("You do not have enough points in your wallet", lastToast());

        assertFalse(play.isFinishing());
        assertTrue(bidHistory(home).isEmpty());

        // Without admin limits, any amount that the wallet covers is posted.
        server.setSetting("minimum_bid_money", null);
        server.setSetting("maximum_bid_amount", null);
        try {
            RecyclerView markets = home.findViewById(R.id.marketListRv);
            RecyclerView.Adapter<?> before = markets.getAdapter();
            HomeTest.pullToRefresh(home);
            // Both conditions are needed: the admin data must carry the cleared limit and the list
            // must have a new adapter, so the market tapped next comes from the refreshed load.
            waitFor(() -> SharedData.adminData.getMinimum_bid_money() == null && markets.getAdapter() != before);
            PlayGameActivity free = play(tapMarket(home, R.id.marketListRv, 0), "Single Digit");
            // 5 is under the earlier minimum and 15000 is over the earlier maximum. The total of
            // 15005 is still covered by the 20000 wallet, since no bet was posted before this
            // point.
            bet(free, 1, "5");
            bet(free, 2, "15000");
            submit(free, confirm(free, R.id.tvContinue));
        } finally {
            // Restores the limits that the other tests expect.
            server.setSetting("minimum_bid_money", "10");
            server.setSetting("maximum_bid_amount", "10000");
        }
    }

    @Test
    public void fullSangamBetIsPosted() {
        HomeActivity home = home("9707000703", 1000);
        PlayGameActivity play = play(tapMarket(home, R.id.marketListRv, 0), "Full Sangam");
        // Full Sangam shows the sangam form, and here its tvOpenBet button is what opens the
        // confirm dialog.
        assertEquals(View.VISIBLE, play.findViewById(R.id.viewSangam).getVisibility());
        EditText open = play.findViewById(R.id.etSelOpen), close = play.findViewById(R.id.etSelClose);

        type(open, "12");
        play.findViewById(R.id.tvOpenBet).performClick();
        // The fields are refused in turn: first the two-digit open value, then, once open is fixed
        // to 128, the two-digit close value.
        assertEquals("Please select pana", open.getError().toString());
        type(open, "128");
        type(close, "37");
        play.findViewById(R.id.tvOpenBet).performClick();
        assertEquals("Please select pana", close.getError().toString());

        type(close, "370");
        type(play.findViewById(R.id.etPoint), "50");
        submit(play, confirm(play, R.id.tvOpenBet));
        waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 950);
        // Both panas are posted as one bid, written open-close, in the close session, after the
        // wallet has dropped 1000 − 50 = 950.
        assertEquals(List.of("SUNRISE DAY|Full Sangam|128-370|close|50"), bidHistory(home));
    }

    @Test
    public void panaCategoryRowSwitchesTheDigitGrid() {
        HomeActivity home = home("9707000704", 1000);
        PlayGameActivity play = play(tapMarket(home, R.id.marketListRv, 0), "Single Pana");
        RecyclerView row = play.findViewById(R.id.listPana), digits = play.findViewById(R.id.listDigits);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row holds ten cells, and the cell at position 5 is expected to switch the grid to
        // panas whose digit sum ends in 5.
        assertEquals(10, row.getAdapter().getItemCount());

        String first = text(item(digits, 0), R.id.tvDigit);
        bet(play, 0, "20");
        item(row, 5).performClick();
        // Waits until the first cell's pana changes, because the new grid is bound after the
        // click.
        waitFor(() -> !text(item(digits, 0), R.id.tvDigit).equals(first));
        for (int i = 0; i < digits.getAdapter().getItemCount(); i++) {
            String pana = text(item(digits, i), R.id.tvDigit);
            int sum = pana.chars().map(c -> c - '0').sum();
            // For example, a pana whose digits sum to 15 passes, since 15 % 10 = 5.
            assertEquals(pana, 5, sum % 10);
        }
        bet(play, 0, "30");
        // The 20 typed before the switch is kept, so 20 + 30 = 50 over two bids.
        assertEquals("₹50", text(play.getWindow().getDecorView(), R.id.tvAmount));
        assertEquals("2", text(confirm(play, R.id.tvContinue).getWindow().getDecorView(), R.id.totalBidsTv));
    }
}
