/*
 * Sends the OTP a member typed, with name, mobile and flag, for checking, and passes the details
 * or error string to the caller's verifyOtpResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.VerifyOtpDetails;

public class VerifyOtpRepo {

    public static void verifyOtpDetails(String name, String mobile, String otp, String flag, ApiCallBack callback) {
        ApiClient.enqueue(ApiClient.service().verifyOtp(name, mobile, otp, flag), callback::verifyOtpResponse);
    }

    public interface ApiCallBack {
        void verifyOtpResponse(VerifyOtpDetails details, String error);
    }
}
