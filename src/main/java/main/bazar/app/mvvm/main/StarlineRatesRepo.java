/*
 * Fetches the starline game rates through ApiClient, handing the details or error string to the
 * caller's starlineRateResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.StarLineRateDetails;

public class StarlineRatesRepo {

    public static void getGameRate(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().starlineRates(), callback::starlineRateResponse);
    }

    public interface ApiCallback {
        void starlineRateResponse(StarLineRateDetails details, String error);
    }
}
