/*
 * Posts the user id, password and new mpin to forgetMpin and hands the reply or error to
 * forgetMpinResponse on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.CommonResponseDetails;

public class ForgetMPinRepo {

    public static void postNewMpin(String userId, String password, String mpin, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().forgetMpin(userId, password, mpin), callback::forgetMpinResponse);
    }

    public interface ApiCallback {
        void forgetMpinResponse(CommonResponseDetails details, String error);
    }
}
