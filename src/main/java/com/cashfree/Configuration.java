package com.cashfree;

@SuppressWarnings("WeakerAccess")
class Configuration {
    public static final String VERSION = "4.2.4";
    /**
     * One client shared by every caller until setDefaultApiClient replaces it for all later reads.
     */
    private static Cashfree.ApiClient defaultApiClient = new Cashfree.ApiClient();

    /**
     * Get the default API client.
     *
     * @return Default API client
     */
    public static Cashfree.ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }

    /**
     * Set the default API client.
     *
     * @param apiClient API client
     */
    public static void setDefaultApiClient(Cashfree.ApiClient apiClient) {
        defaultApiClient = apiClient;
    }
}
