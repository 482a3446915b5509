/*
 * Posts a JSON string of bets to openGame and hands the reply or error to openGameResponse on the
 * main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.OpenGameDetails;

public class OpenGameRepo {

    public static void postOpenGameDetails(String json, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().openGame(json), callback::openGameResponse);
    }

    public interface ApiCallback {
        void openGameResponse(OpenGameDetails details, String error);
    }
}
