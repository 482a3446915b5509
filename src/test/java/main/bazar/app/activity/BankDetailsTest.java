/*
 * Checks the bank and UPI form reached from the wallet screen. An empty save is refused with a
 * PhonePe toast and field error. A full save stores the bank details and all three UPI numbers
 * with a single success toast, then finishes the form. Reopened, it shows every saved value, with
 * the bank fields disabled and the UPI fields still editable. PlayGameTest.home gives the
 * HomeActivity the steps start from.
 */
package main.bazar.app.activity;

import static main.bazar.app.activity.PlayGameTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import main.bazar.app.AppTest;
import main.bazar.app.R;

public class BankDetailsTest extends AppTest {

    private static String field(BankDetailsActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void bankAndEveryUpiNumberAreSavedAndBankFieldsLocked() throws InterruptedException {
        HomeActivity home = home("9707001001", 0);
        home.findViewById(R.id.wallet_ly).performClick();
        MyWalletActivity wallet = follow(home, MyWalletActivity.class);
        wallet.findViewById(R.id.tvManageGPay).performClick();
        BankDetailsActivity details = follow(wallet, BankDetailsActivity.class);
        // The holder name comes prefilled for the member made by home.
        assertEquals("Player 9707001001", field(details, R.id.etHolderName));
        assertTrue(details.findViewById(R.id.etAccNumber).isEnabled());

        // With every field empty, the first refusal names PhonePe, both as a toast and as the
        // field's error.
        details.findViewById(R.id.upiUpdateBtn).performClick();
        assertEquals("Please enter PhonePe Number", lastToast());
        assertEquals("Please enter PhonePe Number", ((EditText) details.findViewById(R.id.etPhonePeNo)).getError().toString());

        int[] ids = {R.id.etAccNumber, R.id.etIFSC, R.id.etBankNameNo, R.id.etBranchNameNo, R.id.etPhonePeNo, R.id.etGPayNo, R.id.etPaytmNo};
        String[] values = {"123456789012", "SBIN0001234", "State Bank", "Main Road", "9707001011", "9707001012", "9707001013"};
        for (int i = 0; i < ids.length; i++) type(details.findViewById(ids[i]), values[i]);
        // The count before the save lets the test prove that exactly one more toast appears.
        int toasts = ShadowToast.shownToastCount();
        details.findViewById(R.id.upiUpdateBtn).performClick();
        waitForToast("UPI Details updated successfully");
        // The @After method is called early so every pending reply arrives before the toasts are
        // counted.
        settle();
        // One UPI save per reply: the profile reloads once, after the last, so one toast and one finish.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(details.isFinishing());

        wallet.findViewById(R.id.tvManagePaytm).performClick();
        BankDetailsActivity reopened = follow(wallet, BankDetailsActivity.class);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], field(reopened, ids[i]));
            // Fields 0-3 are the bank ones and must now be disabled; fields 4-6 are UPI numbers
            // and stay enabled: i = 0 expects false, i = 5 expects true.
            assertEquals("locked once saved: " + values[i], i >= 4, reopened.findViewById(ids[i]).isEnabled());
        }
    }
}
