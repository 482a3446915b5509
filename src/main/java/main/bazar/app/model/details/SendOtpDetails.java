/*
 * Reply of sendOtp, carrying only a status string.
 */
package main.bazar.app.model.details;

public class SendOtpDetails {

    private String status;

    public String getStatus() {
        return status;
    }
}
