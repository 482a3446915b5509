/*
 * Exercises the home screen and its drawer: the markets list, wallet, notice and contact rows,
 * pull-to-refresh, logout and account deletion. It also covers how home behaves when the admin,
 * market or profile requests fail. The static helpers are shared with the other screen tests.
 * homeLoaded waits until HomeFragment shows both its four markets and the points row, open clicks
 * a view and returns the intent it started, and pullToRefresh fires the swipe listener directly.
 * Tests change server settings, SharedData and SharedPrefs, and the telegram test puts its setting
 * back in a finally block.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.fragment.EnquiryFragment;
import main.bazar.app.fragment.HomeFragment;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;

public class HomeTest extends AppTest {

    /** Clicks the view and returns the intent of the screen it opened. */
    static Intent open(Activity home, int id) {
        home.findViewById(id).performClick();
        return nextStarted(home);
    }

    static void assertOpens(Activity home, int id, Class<?> screen) {
        // Compares class names, since the started intent names its target component rather than
        // holding a class.
        assertEquals(screen.getName(), open(home, id).getComponent().getClassName());
    }

    /** Taps the first market once the double-tap guard has passed, and checks that no screen opens. */
    static void assertMarketTapOpensNothing(HomeActivity home, RecyclerView markets) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started screens so an earlier start isn't mistaken
        // for one caused by this tap. The one-second idle then lets the tap guard expire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        markets.getChildAt(0).performClick();
        // Null here means the tap started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Waits until HomeFragment lists the markets and shows the points row (the profile has arrived). */
    static RecyclerView homeLoaded(HomeActivity home) {
        // pointLy is checked for null first because the fragment holding it may not be attached
        // yet. Four children means every market row is laid out.
        waitFor(() -> home.findViewById(R.id.pointLy) != null && home.findViewById(R.id.pointLy).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.marketListRv)).getChildCount() == 4);
        return home.findViewById(R.id.marketListRv);
    }

    static void pullToRefresh(HomeActivity home) {
        SwipeRefreshLayout swipe = home.findViewById(R.id.homePageSwipe);
        // The swipe gesture is skipped: the private mListener field is read by reflection and
        // onRefresh is called on it, running the same reload a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @Test
    public void homeShowsNoticeContactsMarketsAndWalletAndRefreshes() throws InterruptedException {
        String id = newMember("Home Player", "6600000601", 700);
        HomeActivity home = login("6600000601", "pass123", "1111");
        RecyclerView markets = homeLoaded(home);
        // The new member starts at 700 points.
        assertEquals("₹700", text(home, R.id.wallet_tv));
        waitFor(() -> home.findViewById(R.id.imgview).getVisibility() == View.VISIBLE); // banners

        assertEquals("Welcome! Results are declared on time. Play responsibly.", text(home, R.id.noticeTv));
        assertEquals("9000000001", text(home, R.id.waContactMoTv));
        // Rows keep the server's order: the first is a running market, the third a closed one with
        // a result and a chart button.
        View first = markets.getChildAt(0), third = markets.getChildAt(2);
        assertEquals("SUNRISE DAY", text(first, R.id.tvMarketName));
        assertEquals("10:00 AM - 11:00 AM", text(first, R.id.tvMarketTime));
        assertEquals("Market Running", text(first, R.id.tvMarketStatus));
        assertEquals("EVENING STAR", text(third, R.id.tvMarketName));
        assertEquals("380-12-246", text(third, R.id.tvMarketResult));
        assertEquals("Market Closed", text(third, R.id.tvMarketStatus));
        assertEquals(View.VISIBLE, third.findViewById(R.id.btnChart).getVisibility());

        // Points credited once home has settled show after a pull to refresh.
        settle();
        // A 300-point order is created for this member and marked paid on the server. The screen
        // should show 700 + 300 = 1000 only after it reloads.
        server.markOrderPaid(api("createOrder", "userId", id, "amount", "300", "method", "upi").get("order_id").getAsString());
        pullToRefresh(home);
        // A wait rather than a direct assert, because the refreshed profile arrives
        // asynchronously.
        waitFor(() -> text(home, R.id.wallet_tv).equals("₹1000"));
    }

    @Test
    public void aMemberWhoIsNotActiveSeesNoBannersPointsOrWalletAndOpensNoMarket() throws InterruptedException {
        // This member's points row stays hidden, so homeLoaded, which waits for that row, can't be
        // used here. The wait below looks for the hidden wallet row instead.
        HomeActivity home = login("9876511111", "held123", "5678");
        // The list shows once HomeActivity has loaded the member and added HomeFragment.
        waitFor(() -> home.findViewById(R.id.wallet_ly).getVisibility() == View.GONE && home.findViewById(R.id.marketListRv) != null
                && ((RecyclerView) home.findViewById(R.id.marketListRv)).getChildCount() == 4);
        RecyclerView markets = home.findViewById(R.id.marketListRv);
        // Lets pending requests finish so the hidden banners and points row are final before they
        // are checked.
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.imgview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pointLy).getVisibility());
        assertMarketTapOpensNothing(home, markets);
    }

    @Test
    public void failedAdminMarketAndProfileAnswersLeaveHomeUsable() throws InterruptedException {
        HomeActivity first = login("9876543210", "demo123", "1234");
        homeLoaded(first);
        settle();
        // The admin record is cached as the one AdminData that the next start restores.
        assertEquals("9000000001", new Gson().fromJson(SharedPrefs.getData(first, SharedPrefs.keyAdminDetails), AdminData.class).getWhatsapp_number());

        // Nothing cached and the admin and market requests fail: the dialog goes and a pull retries.
        SharedPrefs.setData(first, SharedPrefs.keyAdminDetails, "");
        server.failCalls("admin", "markets");
        // A fresh HomeActivity has to load with no cached admin record while the admin and market
        // requests fail.
        HomeActivity home = start(HomeActivity.class);
        SwipeRefreshLayout swipe = home.findViewById(R.id.homePageSwipe);
        // A set listener shows HomeFragment is attached and its swipe is wired, even though its
        // data failed.
        waitFor(() -> ReflectionHelpers.getField(swipe, "mListener") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Without admin data the telegram row has no target and only toasts.
        home.findViewById(R.id.teleLy).performClick();
        assertEquals("Something want wrong", lastToast());
        home.findViewById(R.id.supportTv).performClick();
        // Going to EnquiryFragment and back attaches HomeFragment again. The second wait therefore
        // looks up the swipe layout anew instead of reusing the one captured above.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnquiryFragment);
        home.findViewById(R.id.homeTv).performClick();
        waitFor(() -> ReflectionHelpers.getField(home.findViewById(R.id.homePageSwipe), "mListener") != null);

        // The list comes but the profile does not: a market tap opens nothing.
        SharedData.profileDetails = null;
        server.failCalls("profile");
        pullToRefresh(home);
        RecyclerView markets = home.findViewById(R.id.marketListRv);
        // The list fills on this pull, so the market request answers now.
        waitFor(() -> markets.getChildCount() == 4);
        settle();
        assertMarketTapOpensNothing(home, markets);
        // The telegram link shown here means the admin record came back on this pull.
        assertEquals("https://t.me/bazar_support", text(home, R.id.teleContactMoTv));
    }

    @Test
    public void drawerButtonsAndLinksOpenTheirScreens() {
        HomeActivity home = login("9876543210", "demo123", "1234");
        homeLoaded(home);
        // The drawer header shows the logged-in member's name and number.
        assertEquals("Demo Player", text(home, R.id.tvName));
        assertEquals("9876543210", text(home, R.id.tvMobile));

        assertOpens(home, R.id.profileLy, ProfileActivity.class);
        assertOpens(home, R.id.noticeLy, NoticeBoardActivity.class);
        assertOpens(home, R.id.changePassLy, ForgetLoginActivity.class);
        // pages and expected are read in step by index, so both arrays must keep the same length
        // and order. Each entry should open UrlWebActivity with its title and a URL of domain +
        // "page/" + slug, e.g. privacyPolicyLy → page/privacy.
        int[] pages = {R.id.how_to_guide_ly, R.id.market_rate_ly, R.id.liveUpdateLy, R.id.privacyPolicyLy, R.id.termsAndConditionLy, R.id.aboutUsLy};
        String[][] expected = {{"How to Play", "how-to"}, {"Market Rates", "market-rates"}, {"Live Update", "live-update"},
                {"Privacy Policy", "privacy"}, {"Terms & Conditions", "terms"}, {"About Us", "about"}};
        for (int i = 0; i < pages.length; i++) {
            Intent page = open(home, pages[i]);
            assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(server.domain() + "page/" + expected[i][1], page.getStringExtra("UrlLink"));
        }

        assertOpens(home, R.id.starLineLy, StartLineActivity.class);
        assertOpens(home, R.id.jackpotLy, JackpotActivity.class);
        assertOpens(home, R.id.addPointLy, AddFundActivity.class);
        assertOpens(home, R.id.addWithdrawLy, WithdrawActivity.class);
        assertOpens(home, R.id.wallet_ly, MyWalletActivity.class);
        assertOpens(home, R.id.notiBtn, NotificationActivity.class);
        assertOpens(home, R.id.myBidsTv, MyBidsActivity.class);
        assertOpens(home, R.id.passbookTv, ResultActivity.class);
        assertOpens(home, R.id.fundsTv, AddFundActivity.class);
        // The link puts +91 ahead of the admin's WhatsApp number 9000000001.
        assertEquals("http://api.whatsapp.com/send?phone=+919000000001", open(home, R.id.waLy).getDataString());
        Intent telegram = open(home, R.id.teleLy);
        assertEquals("https://t.me/bazar_support", telegram.getDataString());
        // The telegram intent is aimed at the Telegram app's package.
        assertEquals("org.telegram.messenger", telegram.getPackage());

        home.findViewById(R.id.supportTv).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnquiryFragment);
        // homeLy returns to HomeFragment, as homeTv does in the failure test.
        home.findViewById(R.id.homeLy).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void telegramRowDialsANumberOrRefusesWithoutOne() {
        // The finally block puts back the telegram link that other tests expect on the contact
        // row.
        try {
            // A payment_proof that is a plain number makes the row dial it instead of opening a
            // link.
            server.setSetting("payment_proof", "9000000003");
            HomeActivity home = login("9876543210", "demo123", "1234");
            homeLoaded(home);
            Intent dial = open(home, R.id.teleLy);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:9000000003", dial.getDataString());

            server.setSetting("payment_proof", "");
            pullToRefresh(home);
            // The click waits until the shared admin record holds the emptied setting, so it acts
            // on the refreshed value.
            waitFor(() -> SharedData.adminData.getPayment_proof().isEmpty());
            home.findViewById(R.id.teleLy).performClick();
            assertEquals("Something want wrong", lastToast());
        } finally {
            server.setSetting("payment_proof", "https://t.me/bazar_support");
        }
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() {
        HomeActivity home = login("9876543210", "demo123", "1234");
        waitFor(() -> SharedData.userData != null);
        // Logout opens the login screen and finishes home.
        Intent next = open(home, R.id.logout_ly);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Both session keys read back empty after logout.
        assertEquals("", SharedPrefs.getData(RuntimeEnvironment.getApplication(), SharedPrefs.keyIsLoggedIn));
        assertEquals("", SharedPrefs.getData(RuntimeEnvironment.getApplication(), SharedPrefs.keyUserID));

        // The login screen now shows its form instead of skipping ahead to the MPIN.
        AdminData appAdmin = SharedData.adminData;
        LoginActivity login = start(LoginActivity.class, next);
        waitFor(() -> SharedData.adminData != appAdmin);
        // No screen started: the form stays up.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The next member's drawer shows that member.
        HomeActivity other = login("9876500000", "quiet123", "4321");
        // A wait, since the drawer fills from an asynchronous profile load.
        waitFor(() -> text(other, R.id.tvName).equals("Quiet Player"));
        assertEquals("9876500000", text(other, R.id.tvMobile));
    }

    @Test
    public void deleteAccountRemovesTheMemberThenLogsOut() {
        // A member of its own, created with 0 points, so deleting it leaves the existing members
        // in place.
        newMember("Gone Player", "6600000602", 0);
        HomeActivity home = login("6600000602", "pass123", "1111");
        waitFor(() -> SharedData.userData != null);
        Intent next = open(home, R.id.deleteAccLy);
        // The toast and the login intent both come from the one click.
        assertEquals("Account deleted", lastToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SharedPrefs.getData(home, SharedPrefs.keyIsLoggedIn));

        LoginActivity login = start(LoginActivity.class, next);
        type(login.findViewById(R.id.login_mobile), "6600000602");
        type(login.findViewById(R.id.passEv), "pass123");
        login.findViewById(R.id.loginGetOtpTv).performClick();
        // The deleted member's old credentials are now refused.
        waitForToast("Invalid mobile number or password");
    }
}
