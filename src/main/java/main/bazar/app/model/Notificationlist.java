/*
 * One notification entry with a title, message and date as raw strings, filled by Gson.
 */
package main.bazar.app.model;

public class Notificationlist {

    private String title;
    private String message;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
