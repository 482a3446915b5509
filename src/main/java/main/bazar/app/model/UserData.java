/*
 * User id, name and phone from the userDetails reply; SharedData.userData has this type.
 */
package main.bazar.app.model;

public class UserData {

    private String user_id;
    private String usrname;
    private String phone;

    public String getUser_id() {
        return user_id;
    }

    public String getUsrname() {
        return usrname;
    }

    public String getPhone() {
        return phone;
    }
}
