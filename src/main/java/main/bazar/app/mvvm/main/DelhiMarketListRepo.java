/*
 * Fetches the jackpot market list and hands the reply or error to DelhiMarketListResponse on the
 * main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.DelhiMarketDetails;

public class DelhiMarketListRepo {

    public static void getMarketDetailsList(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().jackpotMarkets(), callback::DelhiMarketListResponse);
    }

    public interface ApiCallback {
        void DelhiMarketListResponse(DelhiMarketDetails details, String error);
    }
}
