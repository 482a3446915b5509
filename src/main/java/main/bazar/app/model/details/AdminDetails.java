/*
 * Admin endpoint reply: a status string plus the AdminData settings wrapped in a list. The list is
 * null if the key is absent.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.data.AdminData;

public class AdminDetails {

    private String status;
    private List<AdminData> adminData;

    public String getStatus() {
        return status;
    }

    public List<AdminData> getAdminData() {
        return adminData;
    }
}
