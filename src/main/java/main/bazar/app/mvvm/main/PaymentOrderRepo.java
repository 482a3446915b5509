/*
 * Sends payment-order requests: createOrder and orderStatus each queue one ApiClient service call
 * and hand its outcome to the caller's orderResponse as order details plus an error string.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.PaymentOrderDetails;

public class PaymentOrderRepo {

    public static void createOrder(String userId, String amount, String method, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().createOrder(userId, amount, method), callback::orderResponse);
    }

    public static void orderStatus(String orderId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().orderStatus(orderId), callback::orderResponse);
    }

    public interface ApiCallback {
        void orderResponse(PaymentOrderDetails details, String error);
    }
}
