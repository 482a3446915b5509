/*
 * Status-and-message reply shared by openGame and openStarlineGame.
 */
package main.bazar.app.model.details;

public class OpenGameDetails {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
