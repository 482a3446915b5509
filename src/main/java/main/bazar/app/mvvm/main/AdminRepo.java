/*
 * Fetches the admin settings through ApiClient and hands the reply or error to the caller's
 * adminResponse on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.AdminDetails;

public class AdminRepo {

    public static void getAdminDetails(ApiCallBack callback) {
        ApiClient.enqueue(ApiClient.service().admin(), callback::adminResponse);
    }

    public interface ApiCallBack {
        void adminResponse(AdminDetails details, String error);
    }
}
