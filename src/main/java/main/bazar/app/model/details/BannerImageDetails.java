/*
 * Reply of the banners endpoint. The banner entries arrive under the JSON key alloffercode, so the
 * field name must stay as it is.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.BannerImage;

public class BannerImageDetails {

    private String status;
    private List<BannerImage> alloffercode;

    public String getStatus() {
        return status;
    }

    public List<BannerImage> getAlloffercode() {
        return alloffercode;
    }
}
