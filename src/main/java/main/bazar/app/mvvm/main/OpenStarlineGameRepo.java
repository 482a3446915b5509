/*
 * Posts a JSON string of bets to openStarlineGame and hands the OpenGameDetails reply or error to
 * openStarlineGameResponse on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.OpenGameDetails;

public class OpenStarlineGameRepo {

    public static void postOpenStarlineGameDetails(String json, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().openStarlineGame(json), callback::openStarlineGameResponse);
    }

    public interface ApiCallback {
        void openStarlineGameResponse(OpenGameDetails details, String error);
    }
}
