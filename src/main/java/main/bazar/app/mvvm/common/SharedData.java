/*
 * Process-wide static state that screens share. It holds the fetched admin settings and profile,
 * the signed-in member, the market, game type and history type chosen for the next screen, and the
 * pending bets, plus two toast helpers. All of it is plain static memory, so it is lost when the
 * process dies. A screen that reads a field before anything has set it gets null or false.
 */
package main.bazar.app.mvvm.common;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;

import main.bazar.app.model.DelhiMarket;
import main.bazar.app.model.Market;
import main.bazar.app.model.StarLineMarket;
import main.bazar.app.model.UserData;
import main.bazar.app.model.data.AdminData;
import main.bazar.app.model.data.ProfileData;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.utils.Constants;

public class SharedData {

    public static AdminData adminData;
    public static ProfileData profileDetails;
    public static LoginDetails loginDetails;
    public static UserData userData;
    // Pending bets: bet number -> amount.
    public static JsonObject bettingData = new JsonObject();
    public static String appUpdateUrl;
    public static Constants.SpecialGameType specialGameType;
    public static Market selectedMarket;
    public static StarLineMarket selectedStarLineMarket;
    public static DelhiMarket selectedDelhiMarket;
    public static boolean calledFromStarline;
    public static boolean calledFromDelhiMarket;
    public static String resutlChartUrl;
    public static Constants.HistoryType selectedHistoryType;

    /**
     * Both helpers show the same short toast; the error and success variants differ only in name.
     */
    public static void toastError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
