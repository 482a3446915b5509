/*
 * Checks screens that display data. The notice board and support fragment show admin contacts, and
 * the profile screen shows the member and refreshes the stored profile. The result chart and web
 * page screens load server URLs into a WebView, and back walks the WebView's history before
 * leaving. Both tests reach these screens from a loaded home screen.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static main.bazar.app.activity.HomeTest.homeLoaded;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.fragment.EnquiryFragment;
import main.bazar.app.mvvm.common.SharedData;

public class InfoScreensTest extends AppTest {

    @Test
    public void noticeBoardProfileAndSupportShowAdminAndMemberData() throws InterruptedException {
        // The returned id ties the top-up order below to this member.
        String id = newMember("Info Player", "6600001601", 200);
        HomeActivity home = login("6600001601", "pass123", "1111");
        homeLoaded(home);

        home.findViewById(R.id.noticeLy).performClick();
        NoticeBoardActivity notice = follow(home, NoticeBoardActivity.class);
        assertEquals("9000000001", text(notice, R.id.contactWaTv));
        assertEquals("Refer a friend and get 5% of their first deposit.", text(notice, R.id.withdrawInfoNoticeTv));

        // The profile screen refreshes the stored profile: points credited once home has settled
        // show on My Bids.
        settle();
        // 200 at the start plus 300 paid gives 500, the balance the wait below expects.
        server.markOrderPaid(api("createOrder", "userId", id, "amount", "300", "method", "upi").get("order_id").getAsString());
        home.findViewById(R.id.profileLy).performClick();
        ProfileActivity profile = follow(home, ProfileActivity.class);
        EditText mobile = profile.findViewById(R.id.etMobileNumber);
        assertEquals("Info Player", text(profile, R.id.etUserName));
        assertEquals("6600001601", mobile.getText().toString());
        // The mobile number is shown but can't be edited.
        assertFalse(mobile.isEnabled());
        // My Bids is opened only after the shared profile holds 500, so its wallet shows the
        // refreshed value.
        waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 500);
        home.findViewById(R.id.myBidsTv).performClick();
        assertEquals("₹500", text(follow(home, MyBidsActivity.class), R.id.wallet_tv));

        home.findViewById(R.id.supportTv).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnquiryFragment);
        // The chat and call rows show two different admin numbers, each used by its own intent
        // below.
        assertEquals("9000000001", text(home, R.id.tvChatNo));
        assertEquals("9000000002", text(home, R.id.tvCallNo));
        home.findViewById(R.id.chatCaLy).performClick();
        assertEquals("http://api.whatsapp.com/send?phone=+919000000001", nextStarted(home).getDataString());
        home.findViewById(R.id.callCaLy).performClick();
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9000000002", call.getDataString());
    }

    @Test
    public void resultChartAndWebPagesLoadTheirUrlsAndBackWalksHistory() {
        HomeActivity home = login("9876543210", "demo123", "1234");
        RecyclerView markets = homeLoaded(home);
        // The fourth market row's chart button should open ResultChartActivity on domain +
        // "chart/4".
        markets.getChildAt(3).findViewById(R.id.btnChart).performClick();
        ResultChartActivity chart = follow(home, ResultChartActivity.class);
        WebView chartView = chart.findViewById(R.id.webView);
        assertEquals(server.domain() + "chart/4", shadowOf(chartView).getLastLoadedUrl());
        chart.findViewById(R.id.back_btn).performClick();
        assertTrue(chart.isFinishing());

        home.findViewById(R.id.privacyPolicyLy).performClick();
        UrlWebActivity page = follow(home, UrlWebActivity.class);
        assertEquals("Privacy Policy", text(page, R.id.titleTv));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.domain() + "page/privacy", shadowOf(web).getLastLoadedUrl());
        // A link followed inside the page stays in the WebView (which the test plays: it loads
        // nothing itself); back returns to the first page, then leaves.
        String link = server.domain() + "page/terms";
        // False means the WebView loads the link itself instead of handing it to another screen.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // The shadow records loads but builds no history, so both pages are pushed by hand:
        // privacy first, then the link.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(link);
        // With two entries, back steps one page back and keeps the screen open.
        page.findViewById(R.id.back_btn).performClick();
        assertFalse(page.isFinishing());
        assertEquals(server.domain() + "page/privacy", web.getUrl());
        // With one entry left, back finishes the screen.
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
