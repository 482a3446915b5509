/*
 * Drives the bid history, win history and notification screens end to end against the test server.
 * pick opens a date field's DatePickerDialog, sets a day, presses a button and reports the
 * picker's lowest allowed day. show presses Show and reads every row of the new result list as one
 * pipe-joined string. The first test places two bets, then uses both helpers to walk date ranges
 * and a locale with non-ASCII digits. The notification tests log in as two existing members, one
 * with a note and one without.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static main.bazar.app.activity.HomeTest.homeLoaded;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import main.bazar.app.AppTest;
import main.bazar.app.R;

public class HistoryTest extends AppTest {

    /** Picks a date in the field's picker; Ok or cancel. Returns the picker's minimum date. */
    static LocalDate pick(Activity screen, int fieldId, LocalDate date, int button) {
        screen.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so getMonthValue is shifted down by one: a March
        // date (3) is passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(button).performClick();
        // Idles the main looper so the work the button posted has run before the caller reads the
        // field.
        ShadowLooper.idleMainLooper();
        // getMinDate is epoch milliseconds. It is turned into a day in the system zone, the zone
        // LocalDate.now also uses, so it compares equal to days built from today.
        return Instant.ofEpochMilli(dialog.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Show: the rows listed, as "market|game|number|session|amount". */
    static List<String> show(WinHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.bidHistoryRv);
        // The adapter is captured before the click and the wait below looks for a different
        // instance. This way the rows read come from this Show and not from the list already on
        // screen.
        RecyclerView.Adapter<?> before = list.getAdapter();
        history.findViewById(R.id.btnShow).performClick();
        waitFor(() -> list.getAdapter() != before);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = item(list, i);
            rows.add(text(r, R.id.tvMarketName) + "|" + text(r, R.id.tvGameName) + "|" + text(r, R.id.tvNumber)
                    + "|" + text(r, R.id.tvSession) + "|" + text(r, R.id.tvAmount));
        }
        return rows;
    }

    @Test
    public void bidAndWinHistoryListTheChosenDateRange() {
        newMember("Bid Player", "6600001401", 1000);
        HomeActivity home = login("6600001401", "pass123", "1111");
        RecyclerView markets = homeLoaded(home);

        // CITY NOON has declared open 140-5: a 10 point bet on 5 wins 95, the one on 3 loses.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The one-second idle above lets the tap guard pass before the second market row is
        // tapped. The first game in its list is the Single Digit game the rows name.
        markets.getChildAt(1).performClick();
        GameListActivity games = follow(home, GameListActivity.class);
        ((ViewGroup) games.findViewById(R.id.gameListLy)).getChildAt(0).performClick();
        PlayGameActivity play = follow(games, PlayGameActivity.class);
        RecyclerView digits = play.findViewById(R.id.listDigits);
        // Digit rows 5 and 3 get 10 and 20 points, 30 staked in all.
        type(item(digits, 5).findViewById(R.id.etAmount), "10");
        type(item(digits, 3).findViewById(R.id.etAmount), "20");
        play.findViewById(R.id.tvContinue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        waitForToast("Betting Placed Successfully!");

        home.findViewById(R.id.myBidsTv).performClick();
        MyBidsActivity bids = follow(home, MyBidsActivity.class);
        // 1000 at the start, minus 30 staked, plus 95 won on digit 5, gives 1065.
        assertEquals("₹1065", text(bids, R.id.wallet_tv));
        bids.findViewById(R.id.GameBidHistoryLy).performClick();
        WinHistoryActivity history = follow(bids, WinHistoryActivity.class);
        LocalDate today = LocalDate.now();
        // Both fields open on today, so the first Show covers only today's two bids.
        assertEquals(today.toString(), text(history, R.id.fromDate));
        assertEquals(today.toString(), text(history, R.id.toDate));
        List<String> placed = show(history);
        assertEquals(2, placed.size());
        assertTrue(placed.contains("CITY NOON|Single Digit|5|open|10"));
        assertTrue(placed.contains("CITY NOON|Single Digit|3|open|20"));

        // A range of earlier days holds none of today's bids.
        pick(history, R.id.fromCalLy, today.minusDays(7), DialogInterface.BUTTON_POSITIVE);
        assertEquals(today.minusDays(7).toString(), text(history, R.id.fromDate));
        // The to picker offers no day before the from date.
        assertEquals(today.minusDays(7), pick(history, R.id.toCalLy, today.minusDays(1), DialogInterface.BUTTON_POSITIVE));
        assertEquals(today.minusDays(1).toString(), text(history, R.id.toDate));
        assertEquals(List.of(), show(history));
        // Cancel keeps the field; a range up to today lists them again.
        pick(history, R.id.toCalLy, today, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(today.minusDays(1).toString(), text(history, R.id.toDate));
        // Positive now moves the to date back to today; with from still seven days back, both bets
        // are in range again.
        pick(history, R.id.toCalLy, today, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, show(history).size());

        // A locale whose digits aren't ASCII still gives ISO dates that the picker reads back.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            bids.findViewById(R.id.gameWinHistoryLy).performClick();
            WinHistoryActivity wins = follow(bids, WinHistoryActivity.class);
            assertEquals(today.toString(), text(wins, R.id.toDate));
            pick(wins, R.id.toCalLy, today, DialogInterface.BUTTON_POSITIVE);
            // Win history holds only the winning bet, and its amount column is the 95 won, not the
            // 10 staked.
            assertEquals(List.of("CITY NOON|Single Digit|5|open|95"), show(wins));
        } finally {
            // Restored even when an assertion fails, since the default locale is shared by every
            // later test in the run.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void notificationsOfTheMemberAreListed() {
        // An existing member with exactly one notification on the server.
        HomeActivity home = login("9876543210", "demo123", "1234");
        homeLoaded(home);
        home.findViewById(R.id.notiBtn).performClick();
        NotificationActivity notes = follow(home, NotificationActivity.class);
        RecyclerView list = notes.findViewById(R.id.notioListRv);
        // The adapter stays null until the notifications arrive, so a non-null adapter marks the
        // answer.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View note = item(list, 0);
        assertEquals("Welcome", text(note, R.id.tvNotiTitle));
        assertEquals("Your account is ready.", text(note, R.id.tvNotiDec));
        assertEquals("2024-05-01 10:00", text(note, R.id.tvNotiDate));
    }

    @Test
    public void memberWithoutNotificationsIsToldSo() {
        HomeActivity home = login("9876500000", "quiet123", "4321");
        homeLoaded(home);
        home.findViewById(R.id.notiBtn).performClick();
        NotificationActivity notes = follow(home, NotificationActivity.class);
        waitForToast("No New Notifications Found!");
        // With nothing to show, the screen only toasts and never attaches an adapter.
        assertNull(((RecyclerView) notes.findViewById(R.id.notioListRv)).getAdapter());
    }
}
