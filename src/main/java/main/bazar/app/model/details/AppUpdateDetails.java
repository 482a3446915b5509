/*
 * Reply of the appUpdate endpoint: a status, the update details text and the update URL, all
 * strings.
 */
package main.bazar.app.model.details;

public class AppUpdateDetails {

    private String status;
    private String appUpdateDetails;
    private String appUpdateUrl;

    public String getStatus() {
        return status;
    }

    public String getAppUpdateDetails() {
        return appUpdateDetails;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }
}
