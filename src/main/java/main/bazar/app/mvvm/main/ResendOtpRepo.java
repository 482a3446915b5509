/*
 * Asks the service to resend an OTP for a name, mobile and flag, and passes the outcome to the
 * caller's resendOtpResponse as details and an error string.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.ResendOtpDetails;

public class ResendOtpRepo {

    public static void resendOtpDetails(String name, String mobile, String flag, ApiCallBack callback) {
        ApiClient.enqueue(ApiClient.service().resendOtp(name, mobile, flag), callback::resendOtpResponse);
    }

    public interface ApiCallBack {
        void resendOtpResponse(ResendOtpDetails details, String error);
    }
}
