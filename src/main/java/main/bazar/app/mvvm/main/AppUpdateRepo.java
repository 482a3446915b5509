/*
 * Fetches the app update details through ApiClient and hands the reply or error to
 * appUpdateResponse on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.AppUpdateDetails;

public class AppUpdateRepo {

    public static void getAppUpdateDetails(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().appUpdate(), callback::appUpdateResponse);
    }

    public interface ApiCallback {
        void appUpdateResponse(AppUpdateDetails details, String error);
    }
}
