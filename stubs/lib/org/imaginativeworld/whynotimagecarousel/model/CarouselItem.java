// Stand-in for the whynotimagecarousel library (not served): one image of the carousel.
package org.imaginativeworld.whynotimagecarousel.model;

public class CarouselItem {
    private final String imageUrl;
    private final String caption;

    public CarouselItem(String imageUrl, String caption) {
        this.imageUrl = imageUrl;
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }
}
