/*
 * Fetches a member's profile by id through ApiClient.enqueue, passing the outcome to the caller's
 * profileResponse as details and an error string.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.ProfileDetails;

public class ProfileRepo {

    public static void getProfileDetails(String memberId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().profile(memberId), callback::profileResponse);
    }

    public interface ApiCallback {
        void profileResponse(ProfileDetails details, String error);
    }
}
