/*
 * Reply of the pin endpoint, carrying only a status string.
 */
package main.bazar.app.model.details;

public class PinDetails {

    private String status;

    public String getStatus() {
        return status;
    }
}
