/*
 * Sends a new member's name, mobile, password and mpin through the register service call, then
 * passes its details or error string to the caller's registrationReponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.RegistrationDetails;

public class RegistrationRepo {

    public static void postRegistration(String name, String mobile, String password, String mpin, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().register(name, mobile, password, mpin), callback::registrationReponse);
    }

    public interface ApiCallback {
        void registrationReponse(RegistrationDetails details, String error);
    }
}
