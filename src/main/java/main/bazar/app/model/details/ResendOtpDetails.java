/*
 * Reply of resendOtp, carrying only a status string.
 */
package main.bazar.app.model.details;

public class ResendOtpDetails {

    private String status;

    public String getStatus() {
        return status;
    }
}
