/*
 * Fetches the notifications for one user id and hands the reply or error to notificationResponse
 * on the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.NotificationData;

public class NotificationRepo {

    public static void getNotificationData(String userId, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().notifications(userId), callback::notificationResponse);
    }

    public interface ApiCallback {
        void notificationResponse(NotificationData details, String error);
    }
}
