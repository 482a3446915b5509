/*
 * Posts the user id to deleteAccount and hands the reply to deleteAccountResponse on the main
 * thread; on a 401 reply it is never called.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.CommonResponseDetails;

public class DeleteAccountRepo {

    public static void deleteAccount(String userId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().deleteAccount(userId), callback::deleteAccountResponse);
    }

    public interface ApiCallback {
        void deleteAccountResponse(CommonResponseDetails details, String error);
    }
}
