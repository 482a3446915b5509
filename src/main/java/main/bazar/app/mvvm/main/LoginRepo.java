/*
 * Posts the mobile number and password to login and hands the LoginDetails reply or error to
 * loginResponse on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.LoginDetails;

public class LoginRepo {

    public static void getLoginDetails(String mobile, String password, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().login(mobile, password), callback::loginResponse);
    }

    public interface ApiCallback {
        void loginResponse(LoginDetails details, String error);
    }
}
