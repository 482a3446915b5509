/*
 * Tests deposits and withdrawals. payOnGateway picks the UPI option, starts the web payment screen
 * from the intent sent with PAY_REQUEST and fetches that page over HTTP. It then follows the
 * page's link back, hands the web screen's result to PaymentActivity, and returns the processing
 * dialog shown while the order status is fetched. The gateway test expects failure for an unpaid
 * order and a wallet credit once one is paid. The other tests walk the refusal messages of the
 * deposit, QR request and withdraw screens, and check that a withdraw lowers the balance and heads
 * the statement.
 */
package main.bazar.app.activity;

import static main.bazar.app.activity.PlayGameTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.bazar.app.AppTest;
import main.bazar.app.R;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.common.SharedPrefs;

public class FundsTest extends AppTest {

    /** Opens the gateway page of a new order, follows the page's own link back to the app and returns the dialog then shown. */
    private static Dialog payOnGateway(PaymentActivity payment, boolean paidMeanwhile) throws IOException {
        payment.findViewById(R.id.UPILy).performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor(() -> { // skips the earlier starts that the shared queue also holds
            ShadowActivity.IntentForResult next = shadowOf(payment).getNextStartedActivityForResult();
            if (next != null && next.requestCode == PaymentActivity.PAY_REQUEST) request[0] = next;
            return request[0] != null;
        });
        PaymentWebActivity web = start(PaymentWebActivity.class, request[0].intent);
        WebView webView = web.findViewById(R.id.webUpi);
        String url = shadowOf(webView).getLastLoadedUrl();
        String html;
        // Robolectric's WebView records the URL but renders nothing, so the page is read directly.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Passing html as the message shows the whole page when the check fails.
        assertTrue(html, html.contains("the payment was not completed"));
        // Marked after the page is read but before the result returns, so the status check sees it
        // as paid.
        if (paidMeanwhile) server.markOrderPaid(request[0].intent.getStringExtra("order_id"));
        // Another address of the payment page loads in the WebView; only a result address returns.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        assertFalse(web.isFinishing());
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // The link is read from HTML, so "&amp;" is unescaped to the address a browser would open.
        // Intercepting it finishes the web screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1).replace("&amp;", "&"));
        assertTrue(web.isFinishing());
        // Activities built on their own do not pass results to each other, so the web screen's
        // result code and intent are handed to PaymentActivity here.
        shadowOf(payment).receiveResult(request[0].intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // payment_dialog shows while the order's status is asked for.
        Dialog processing = ShadowDialog.getLatestDialog();
        ArrayList<View> texts = new ArrayList<>();
        processing.getWindow().getDecorView().findViewsWithText(texts, "Processing payment", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(processing.isShowing() && texts.size() == 1);
        return processing;
    }

    @Test
    public void gatewayDepositFailsUnlessTheOrderIsPaid() throws IOException {
        HomeActivity home = home("9707000901", 0);
        // Turning GPay off on the server lets the test see the payment screen hide that option.
        server.setSetting("is_gpay_enable", "0");
        try {
            home.findViewById(R.id.fundsTv).performClick();
            AddFundActivity addFund = follow(home, AddFundActivity.class);
            // AddFundActivity's own admin fetch must bring in the changed setting before
            // PaymentActivity reads it.
            waitFor(() -> "0".equals(SharedData.adminData.getIs_gpay_enable()));
            EditText amount = addFund.findViewById(R.id.etPointOne);
            // The preset buttons replace the amount rather than add to it: 5000, then 500, leaves
            // "500".
            addFund.findViewById(R.id.add5000).performClick();
            assertEquals("5000", amount.getText().toString());
            addFund.findViewById(R.id.add500).performClick();
            assertEquals("500", amount.getText().toString());
            type(amount, "250");
            addFund.findViewById(R.id.TvPayNowBtn).performClick();
            PaymentActivity payment = follow(addFund, PaymentActivity.class);
            assertEquals("₹250", text(payment, R.id.fundTitle));
            // GPay is hidden by the setting; the other five options stay.
            assertEquals(View.GONE, payment.findViewById(R.id.gPayLy).getVisibility());
            for (int id : new int[]{R.id.paytmLy, R.id.phonePeLy, R.id.UPILy, R.id.qrPayLy, R.id.whatsappPeLy}) {
                assertEquals(View.VISIBLE, payment.findViewById(id).getVisibility());
            }

            // The first order is left unpaid, so the status reply fails and the dialog closes.
            Dialog processing = payOnGateway(payment, false);
            waitForToast("Payment failed");
            assertFalse(processing.isShowing());
            // Each call makes a new order; this one is marked paid, and the wallet reaches 250.
            payOnGateway(payment, true);
            waitForToast("Payment successful");
            waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 250);
        } finally {
            server.setSetting("is_gpay_enable", "1");
        }
    }

    @Test
    public void depositRefusalsAndQrReviewRequest() {
        HomeActivity home = home("9707000902", 0);
        home.findViewById(R.id.addPointLy).performClick();
        AddFundActivity addFund = follow(home, AddFundActivity.class);
        View pay = addFund.findViewById(R.id.TvPayNowBtn);
        pay.performClick();
        assertEquals("Please enter amount", lastToast());
        // 99 is below the minimum of 100 and 50001 above the maximum of 50000; 300 passes and
        // opens the payment screen.
        type(addFund.findViewById(R.id.etPointOne), "99");
        pay.performClick();
        assertEquals("Minimum Deposit Amount 100", lastToast());
        type(addFund.findViewById(R.id.etPointOne), "50001");
        pay.performClick();
        assertEquals("Maximum Deposit Amount 50000", lastToast());
        type(addFund.findViewById(R.id.etPointOne), "300");
        pay.performClick();
        PaymentActivity payment = follow(addFund, PaymentActivity.class);

        // With no admin record cached, the QR screen fetches one and uses it.
        SharedPrefs.setData(payment, SharedPrefs.keyAdminDetails, "");
        payment.findViewById(R.id.qrPayLy).performClick();
        QRPaymentActivity qr = follow(payment, QRPaymentActivity.class);
        waitFor(() -> text(qr, R.id.addPointNoticeTv).startsWith("Pay to the UPI id below"));
        qr.findViewById(R.id.copyUpiLy).performClick();
        assertEquals("Copy UPI Id", lastToast());
        EditText amount = qr.findViewById(R.id.etAmount), transaction = qr.findViewById(R.id.etTransactionID);
        String[][] refusals = {
                {"300", "", "Enter Transaction Id"},
                {"", "TXN1234567", "Enter amount"},
                {"99", "TXN1234567", "Minimum Deposit Amount 100"},
                {"50001", "TXN1234567", "Maximum Deposit Amount 50000"},
                {"300", "TXN123456", "Please Enter Valid Transaction Id"}};
        // The toast is reset before each press, so a press that shows no toast cannot pass on an
        // older message. The assertion message names the amount/id pair that failed.
        for (String[] refusal : refusals) {
            type(amount, refusal[0]);
            type(transaction, refusal[1]);
            ShadowToast.reset();
            qr.findViewById(R.id.sendReqBtn).performClick();
            assertEquals(refusal[0] + "/" + refusal[1], refusal[2], lastToast());
        }
        // The 9-character id above is refused; this 20-character one is accepted.
        type(amount, "300");
        type(transaction, "TXN12345678901234567");
        qr.findViewById(R.id.sendReqBtn).performClick();
        waitForToast("Request submitted, it will be verified");
        // After the request is accepted, the QR screen opens AddFundActivity.
        assertEquals(AddFundActivity.class.getName(), nextStarted(qr).getComponent().getClassName());
    }

    @Test
    public void withdrawRequestLowersWalletAndShowsInStatement() {
        String id = newMember("Payout Player", "9707000903", 2000);
        // Saves a PhonePe number on the server first, so the payout dialog has one to offer.
        api("updateUpi", "userId", id, "type", "phonepe", "upiNumber", "9707000903");
        HomeActivity home = login("9707000903", "pass123", "1111");
        waitFor(() -> SharedData.userData != null);
        home.findViewById(R.id.wallet_ly).performClick();
        MyWalletActivity wallet = follow(home, MyWalletActivity.class);
        wallet.findViewById(R.id.tvWithdraw).performClick();
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        assertEquals("₹2000", text(withdraw, R.id.walletTv));

        type(withdraw.findViewById(R.id.etAmount), "600");
        withdraw.findViewById(R.id.payoutMethodTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_phonepay).performClick();
        // The label shows the method name and the saved number.
        assertEquals("PhonePay  9707000903", text(withdraw, R.id.payoutMethodTv));
        withdraw.findViewById(R.id.submitBtn).performClick();
        waitForToast("Withdraw request submitted");
        assertTrue(withdraw.isFinishing());
        // The wallet drops from 2000 by the 600 requested, to 1400.
        waitFor(() -> SharedData.profileDetails.getMember_wallet_balance() == 1400);

        home.findViewById(R.id.wallet_ly).performClick();
        MyWalletActivity statement = follow(home, MyWalletActivity.class);
        assertEquals("1400 pts", text(statement, R.id.tvBalance));
        RecyclerView list = statement.findViewById(R.id.listWallet);
        // The statement list gets its adapter only once its reply has arrived.
        waitFor(() -> list.getAdapter() != null);
        // Position 0 holds the newest entry, the withdraw just made.
        View newest = item(list, 0);
        assertEquals("Withdraw request (phonepe 9707000903)", text(newest, R.id.tvMessage));
        assertEquals("- 600", text(newest, R.id.tvPoints));
    }

    @Test
    public void withdrawRefusals() {
        HomeActivity home = home("9707000904", 1000);
        home.findViewById(R.id.addWithdrawLy).performClick();
        WithdrawActivity withdraw = follow(home, WithdrawActivity.class);
        // Wallet is 1000: empty is refused, 499 is below the 500 minimum, 1001 exceeds the
        // balance, and 600 passes the amount checks but no payout method is chosen.
        String[][] refusals = {
                {"", "Enter amount"},
                {"499", "Minimum Withdraw Amount is 500"},
                {"1001", "Insufficient wallet balance"},
                {"600", "Select payout method"}};
        for (String[] refusal : refusals) {
            type(withdraw.findViewById(R.id.etAmount), refusal[0]);
            ShadowToast.reset();
            withdraw.findViewById(R.id.submitBtn).performClick();
            assertEquals(refusal[0], refusal[1], lastToast());
        }
        // No refusal closes the screen.
        assertFalse(withdraw.isFinishing());
    }
}
