/*
 * Returned by both createOrder and orderStatus: a status, msg, order id, payment URL and order
 * status, all strings. Each is null when the reply omits it.
 */
package main.bazar.app.model.details;

public class PaymentOrderDetails {

    private String status;
    private String msg;
    private String order_id;
    private String payment_url;
    private String order_status;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public String getOrder_status() {
        return order_status;
    }
}
