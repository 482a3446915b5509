/*
 * Fetches the starline market list through ApiClient with no arguments, handing the details or
 * error string to the caller's StarLineMarketListResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.StarLineMarketListDetails;

public class StarLineMarketListRepo {

    public static void getMarketDetailsList(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().starlineMarkets(), callback::StarLineMarketListResponse);
    }

    public interface ApiCallback {
        void StarLineMarketListResponse(StarLineMarketListDetails details, String error);
    }
}
