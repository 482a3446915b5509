/*
 * Reply of verifyOtp, carrying only a status string.
 */
package main.bazar.app.model.details;

public class VerifyOtpDetails {

    private String status;

    public String getStatus() {
        return status;
    }
}
