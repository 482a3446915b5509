/*
 * Two read-only strings of one banner entry, filled by Gson from JSON keys with the same names.
 */
package main.bazar.app.model;

public class BannerImage {

    private String offerimages;
    private String sliderImageUrl;

    public String getOfferimages() {
        return offerimages;
    }

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }
}
