/*
 * Posts one sangam bid (member, market, game, status, open and close values, bet type and points)
 * through ApiClient, passing the reply's details or error string to the caller's
 * sangamGameResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.SangamGameDetails;

public class SangamGameRepo {

    public static void postSangamGameDetails(String userId, String marketId, String marketName, String gameName, String gameId, String status, String openValue, String closeValue, String betType, String points, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().sangamGame(userId, marketId, marketName, gameName, gameId, status, openValue, closeValue, betType, points), callback::sangamGameResponse);
    }

    public interface ApiCallback {
        void sangamGameResponse(SangamGameDetails details, String error);
    }
}
