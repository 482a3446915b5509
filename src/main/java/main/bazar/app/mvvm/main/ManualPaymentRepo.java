/*
 * Submits a manual payment record (phone, user id, name, amount, transaction id) exactly as given.
 * The reply reaches manualPaymentResponse on the main thread, or never arrives if the server
 * answers 401.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.ManualPaymentDetails;

public class ManualPaymentRepo {

    public static void postManualPayment(String phone, String userId, String userName, String amount, String transactionId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().manualPayment(phone, userId, userName, amount, transactionId), callback::manualPaymentResponse);
    }

    public interface ApiCallback {
        void manualPaymentResponse(ManualPaymentDetails details, String error);
    }
}
