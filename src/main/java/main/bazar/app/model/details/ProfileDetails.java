/*
 * Reply of the profile endpoint: a status plus the member's ProfileData in a list. The list field
 * is public, so it can also be read or reassigned without the getter.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.data.ProfileData;

public class ProfileDetails {

    private String status;
    public List<ProfileData> profile_details;

    public String getStatus() {
        return status;
    }

    public List<ProfileData> getProfile_details() {
        return profile_details;
    }
}
