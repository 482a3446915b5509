/*
 * Posts a withdraw request (member, amount, method, number) through ApiClient and passes the
 * common reply or error string to the caller's withdrawResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.CommonResponseDetails;

public class WithdrawRepo {

    public static void postWithdraw(String userId, String amount, String method, String number, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().withdraw(userId, amount, method, number), callback::withdrawResponse);
    }

    public interface ApiCallback {
        void withdrawResponse(CommonResponseDetails details, String error);
    }
}
