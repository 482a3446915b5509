/*
 * Checks the wallet and passbook screens against transactions made on the test server. A new
 * member with a 1000 deposit places a 600 withdrawal through the api before logging in, so both
 * screens show 400 and two entries, newest first. A second test turns payment methods off in the
 * server settings and checks that their manage rows are hidden; those settings are put back in
 * finally.
 */
package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static main.bazar.app.activity.HomeTest.homeLoaded;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import main.bazar.app.AppTest;
import main.bazar.app.R;

public class WalletTest extends AppTest {

    @Test
    public void walletAndPassbookShowBalanceAndTransactionsFromTheServer() {
        String id = newMember("Wallet Player", "6600001301", 1000);
        // The withdrawal is posted before login, so the balance loaded at login already includes
        // it.
        api("withdraw", "userId", id, "amount", "600", "method", "paytm", "number", "9000011111");
        HomeActivity home = login("6600001301", "pass123", "1111");
        homeLoaded(home);

        home.findViewById(R.id.wallet_ly).performClick();
        MyWalletActivity wallet = follow(home, MyWalletActivity.class);
        // 1000 − 600 = 400, shown in points here and as ₹400 in the passbook.
        assertEquals("400 pts", text(wallet, R.id.tvBalance));
        RecyclerView list = wallet.findViewById(R.id.listWallet);
        waitFor(() -> list.getChildCount() == 2);
        // Newest first: the debit in red with "-", then the deposit with "+".
        assertEquals("Withdraw request (paytm 9000011111)", text(list.getChildAt(0), R.id.tvMessage));
        assertEquals("- 600", text(list.getChildAt(0), R.id.tvPoints));
        assertTrue(text(list.getChildAt(1), R.id.tvMessage).startsWith("Deposit (upi) order ORD"));
        assertEquals("+ 1000", text(list.getChildAt(1), R.id.tvPoints));
        // Each manage row must be visible and open BankDetailsActivity, and the started intent is
        // checked right after each click.
        for (int manage : new int[]{R.id.tvManagePaytm, R.id.tvManageGPay, R.id.tvManagePhonePe}) {
            assertEquals(View.VISIBLE, wallet.findViewById(manage).getVisibility());
            wallet.findViewById(manage).performClick();
            assertEquals(BankDetailsActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        }

        home.findViewById(R.id.passbookTv).performClick();
        ResultActivity passbook = follow(home, ResultActivity.class);
        assertEquals("₹400", text(passbook, R.id.wallet_tv));
        RecyclerView statement = passbook.findViewById(R.id.statementRv);
        // Waits for both rows, because the statement loads after the screen opens.
        waitFor(() -> statement.getChildCount() == 2);
        assertEquals("Withdraw request (paytm 9000011111)", text(statement.getChildAt(0), R.id.resultTitle));
        assertEquals("600", text(statement.getChildAt(0), R.id.resultPrice));
        // Dates are shown as year-month-day followed by hours:minutes.
        assertTrue(text(statement.getChildAt(0), R.id.resultDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("1000", text(statement.getChildAt(1), R.id.resultPrice));
    }

    @Test
    public void manageRowsFollowTheAdminPaymentFlags() {
        server.setSetting("is_paytm_enabled", "0");
        server.setSetting("is_gpay_enable", "0");
        try {
            HomeActivity home = login("9876543210", "demo123", "1234");
            homeLoaded(home);
            home.findViewById(R.id.wallet_ly).performClick();
            MyWalletActivity wallet = follow(home, MyWalletActivity.class);
            assertEquals(View.GONE, wallet.findViewById(R.id.tvManagePaytm).getVisibility());
            assertEquals(View.GONE, wallet.findViewById(R.id.tvManageGPay).getVisibility());
            // The PhonePe flag was not changed, so its row stays visible.
            assertEquals(View.VISIBLE, wallet.findViewById(R.id.tvManagePhonePe).getVisibility());
        } finally {
            server.setSetting("is_paytm_enabled", "1");
            server.setSetting("is_gpay_enable", "1");
        }
    }
}
