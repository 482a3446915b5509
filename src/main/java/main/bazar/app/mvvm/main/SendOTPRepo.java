/*
 * Asks the service to send an OTP for a name, mobile and flag, and passes the outcome to the
 * caller's sendOtpResponse as details and an error string.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.SendOtpDetails;

public class SendOTPRepo {

    public static void sendOtpDetails(String name, String mobile, String flag, ApiCallBack callback) {
        ApiClient.enqueue(ApiClient.service().sendOtp(name, mobile, flag), callback::sendOtpResponse);
    }

    public interface ApiCallBack {
        void sendOtpResponse(SendOtpDetails details, String error);
    }
}
