/*
 * Reply of the notifications endpoint: a status and the entries found under the JSON key
 * notificationlist.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.Notificationlist;

public class NotificationData {

    private String status;
    private List<Notificationlist> notificationlist;

    public String getStatus() {
        return status;
    }

    public List<Notificationlist> getNotificationlist() {
        return notificationlist;
    }
}
