/*
 * Reads and writes string values in one private SharedPreferences file, bazar_prefs, under the key
 * constants declared here.
 */
package main.bazar.app.mvvm.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static final String keyAdminDetails = "keyAdminDetails";
    public static final String keyIsLoggedIn = "keyIsLoggedIn";
    public static final String keyLoginDetails = "keyLoginDetails";
    public static final String keyProfileDetails = "keyProfileDetails";
    public static final String keyUserID = "keyUserID";
    public static final String keyUserDetails = "keyUserDetails";

    /**
     * This looks up the file on every call; Android returns the same cached instance for a file
     * name, so the repeated lookup is cheap.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bazar_prefs", Context.MODE_PRIVATE);
    }

    // A missing key reads as "", never null.
    public static String getData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so an immediate getData
     * sees the new value.
     */
    public static void setData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
