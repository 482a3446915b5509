/*
 * Reply type of both login and forgetPassword: a status, a msg, and the member's id, mobile and
 * name. SharedData.loginDetails holds a value of this type.
 */
package main.bazar.app.model.details;

public class LoginDetails {

    private String status;
    private String msg;
    private String member_id;
    private String mobile;
    private String name;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
