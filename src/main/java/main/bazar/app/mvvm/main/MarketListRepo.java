/*
 * Fetches the main market list and hands the reply or error to marketListResponse on the main
 * thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.MarketList;

public class MarketListRepo {

    public static void getMarketDetailsList(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().markets(), callback::marketListResponse);
    }

    public interface ApiCallback {
        void marketListResponse(MarketList details, String error);
    }
}
