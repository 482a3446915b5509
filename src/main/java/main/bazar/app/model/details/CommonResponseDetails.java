/*
 * Status-and-msg reply shared by updateUpi, updateBank, withdraw, forgetMpin and deleteAccount.
 */
package main.bazar.app.model.details;

public class CommonResponseDetails {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
