/*
 * Fetches a member's user details by id through ApiClient, handing the details or error string to
 * the caller's userResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.UserDetails;

public class UserRepo {

    public static void userDetails(String userId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().userDetails(userId), callback::userResponse);
    }

    public interface ApiCallback {
        void userResponse(UserDetails details, String error);
    }
}
