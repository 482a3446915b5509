/*
 * Reply of sangamGame, carrying only a status string and no message.
 */
package main.bazar.app.model.details;

public class SangamGameDetails {

    private String status;

    public String getStatus() {
        return status;
    }
}
