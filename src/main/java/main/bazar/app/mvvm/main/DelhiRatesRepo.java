/*
 * Fetches the jackpot game rates and hands the reply or error to delhiRateResponse on the main
 * thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.DelhiRateDetails;

public class DelhiRatesRepo {

    public static void getGameRate(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().jackpotRates(), callback::delhiRateResponse);
    }

    public interface ApiCallback {
        void delhiRateResponse(DelhiRateDetails details, String error);
    }
}
