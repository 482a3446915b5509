/*
 * Holds app-wide values and the game tables. domain is a mutable static, so every request built
 * after it is set goes to that address. GameType builds each game's playable numbers on demand:
 * getDigits chooses between zero-padded counters and the three pana kinds. getPana filters that
 * list by digit sum, and getSangam joins all panas for the full sangam. PaymentMethod maps each
 * payout method to its lowercase key and to the number saved in SharedData.profileDetails, so that
 * profile must be loaded first.
 */
package main.bazar.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import main.bazar.app.model.data.ProfileData;
import main.bazar.app.mvvm.common.SharedData;

public class Constants {

    // The server address, ending in "/". Tests point it at the stand-in server.
    public static String domain = System.getProperty("bazar.domain", "http://localhost:8080/");

    /**
     * Returns true when Android reports any active network; it does not prove that the server can
     * be reached.
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetwork() != null;
    }

    public enum GameType {
        SINGLE_DIGIT("1", "Single Digit"),
        JODI_DIGIT("2", "Jodi Digit"),
        SINGLE_PANA("3", "Single Pana"),
        DOUBLE_PANA("4", "Double Pana"),
        TRIPLE_PANA("5", "Triple Pana"),
        HALF_SANGAM("6", "Half Sangam"),
        FULL_SANGAM("7", "Full Sangam"),
        LEFT_DIGIT("8", "Left Digit"),
        RIGHT_DIGIT("9", "Right Digit"),
        JODI("10", "Jodi");

        private final String id;
        private final String gameName;

        GameType(String id, String gameName) {
            this.id = id;
            this.gameName = gameName;
        }

        public String getId() {
            return id;
        }

        public String getGameName() {
            return gameName;
        }

        /**
         * The whole number list of the game: 0-9, 00-99, or the panas of a pana type.
         */
        public String[] getDigits() {
            // Lists are built anew on every call. Sizes: jodi types give 100 ("00"-"99"), single
            // pana 120, double pana 90, triple pana 10, full sangam all 220. Single digit, left
            // and right digit and half sangam fall to the default, giving "0"-"9".
            switch (this) {
                case JODI_DIGIT:
                case JODI:
                    return numbers(100, "%02d");
                case SINGLE_PANA:
                    return panas(3);
                case DOUBLE_PANA:
                    return panas(2);
                case TRIPLE_PANA:
                    return panas(1);
                case FULL_SANGAM:
                    return getSangam();
                default:
                    return numbers(10, "%d");
            }
        }

        /**
         * The numbers whose digit sum ends in the given digit, e.g. getPana(0) of SINGLE_PANA starts
         * with "127", "136". -1 gives all of them.
         */
        public String[] getPana(int pana) {
            List<String> list = new ArrayList<>();
            for (String number : getDigits()) {
                int sum = 0;
                for (char c : number.toCharArray()) sum += c - '0';
                // Only the last digit of the sum counts: "127" gives 1+2+7 = 10, which ends in 0,
                // so getPana(0) keeps it. A pana of -1 skips the filter and keeps getDigits order;
                // a value outside -1..9 matches nothing.
                if (pana == -1 || sum % 10 == pana) list.add(number);
            }
            return list.toArray(new String[0]);
        }

        /**
         * Half sangam: the open single digits. Full sangam: every pana (single, double, triple).
         */
        public String[] getSangam() {
            // Every type other than HALF_SANGAM gets the full pana list here, not only
            // FULL_SANGAM.
            if (this == HALF_SANGAM) return numbers(10, "%d");
            List<String> list = new ArrayList<>();
            // Order is all single panas, then double, then triple, e.g. "123" first and "000"
            // last.
            for (int distinct = 3; distinct >= 1; distinct--) {
                for (String pana : panas(distinct)) list.add(pana);
            }
            return list.toArray(new String[0]);
        }

        static String[] numbers(int count, String format) {
            String[] numbers = new String[count];
            // "%02d" zero-pads, so i = 7 gives "07" for jodis; "%d" gives "7".
            for (int i = 0; i < count; i++) numbers[i] = String.format(format, i);
            return numbers;
        }

        /**
         * Panas with the given count of different digits (3 single, 2 double, 1 triple), each written
         * with its digits ascending where 0 counts as the highest digit: "128", "190", "550", "000".
         */
        static String[] panas(int distinct) {
            List<String> list = new ArrayList<>();
            // Ranks 1..10 stand for the digits 1..9, 0.
            for (int a = 1; a <= 10; a++) {
                for (int b = a; b <= 10; b++) {
                    for (int c = b; c <= 10; c++) {
                        // Because the ranks are sorted, counting changes between neighbours equals
                        // the number of different digits: 5,5,10 gives 1+0+1 = 2, a double,
                        // written "550".
                        int different = 1 + (a != b ? 1 : 0) + (b != c ? 1 : 0);
                        // The leading "" makes this string concatenation; without it the three
                        // remainders would be added as ints.
                        if (different == distinct) list.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
            return list.toArray(new String[0]);
        }
    }

    public enum SpecialGameType {
        STARTLINE("Starline"),
        DELHI("Jackpot");

        private final String gameName;

        SpecialGameType(String gameName) {
            this.gameName = gameName;
        }

        public String getGameName() {
            return gameName;
        }
    }

    public enum HistoryType {
        WALLET, BID, WIN
    }

    public enum PaymentMethod {
        Paytm("paytm"),
        GPay("gpay"),
        PhonePay("phonepe"),
        Whatsapp("whatsapp"),
        Amazon("amazon");

        private final String type;

        PaymentMethod(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * The member's saved number for this method, or "" when there is none.
         */
        public String getUserUPIDetails() {
            // Returns "" while no profile is loaded. Whatsapp and Amazon have no case, so they
            // always return "", and a null saved number also becomes "".
            ProfileData profile = SharedData.profileDetails;
            String number = null;
            if (profile != null) {
                switch (this) {
                    case Paytm:
                        number = profile.getPaytm_no();
                        break;
                    case GPay:
                        number = profile.getGpay_no();
                        break;
                    case PhonePay:
                        number = profile.getPhonepe_no();
                        break;
                }
            }
            return number == null ? "" : number;
        }
    }
}
