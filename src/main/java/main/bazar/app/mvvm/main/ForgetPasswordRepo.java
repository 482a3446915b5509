/*
 * Posts the mobile number and new password to the forgetPassword endpoint and hands the
 * LoginDetails reply or error to forgetPasswordResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.LoginDetails;

public class ForgetPasswordRepo {

    public static void sendOtp(String mobile, String newPassword, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().forgetPassword(mobile, newPassword), callback::forgetPasswordResponse);
    }

    public interface ApiCallback {
        void forgetPasswordResponse(LoginDetails details, String error);
    }
}
