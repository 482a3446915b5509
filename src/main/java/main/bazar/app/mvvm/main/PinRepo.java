/*
 * Queues the pin service call for a member id and PIN through ApiClient, passing the outcome to
 * the caller's pinResponse as details and an error string.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.PinDetails;

public class PinRepo {

    public static void getPinDetails(String userId, String pin, ApiCallBack callback) {
        ApiClient.enqueue(ApiClient.service().pin(userId, pin), callback::pinResponse);
    }

    public interface ApiCallBack {
        void pinResponse(PinDetails details, String error);
    }
}
