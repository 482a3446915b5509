/*
 * Reply of the register endpoint: a status, a msg and the member id as a string.
 */
package main.bazar.app.model.details;

public class RegistrationDetails {

    private String status;
    private String msg;
    private String member_id;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMember_id() {
        return member_id;
    }
}
