/*
 * Reply of userDetails: a status and a single UserData object rather than a list.
 */
package main.bazar.app.model.details;

import main.bazar.app.model.UserData;

public class UserDetails {

    private String status;
    private UserData userData;

    public String getStatus() {
        return status;
    }

    public UserData getUserData() {
        return userData;
    }
}
