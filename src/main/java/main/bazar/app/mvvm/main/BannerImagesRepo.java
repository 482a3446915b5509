/*
 * Fetches the banner list through ApiClient and hands the reply or error to bannerImageResponse on
 * the main thread.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.BannerImageDetails;

public class BannerImagesRepo {

    public static void getBannerImageDetails(ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().banners(), callback::bannerImageResponse);
    }

    public interface ApiCallback {
        void bannerImageResponse(BannerImageDetails details, String error);
    }
}
