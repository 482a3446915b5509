/*
 * Read-only market record that Gson fills from a market list response by matching JSON keys to
 * field names. Every field is a raw string, including the active status, result and open and close
 * times, so callers parse and compare them. DelhiMarket and StarLineMarket reuse it unchanged.
 */
package main.bazar.app.model;

public class Market {

    private String marketId;
    private String marketName;
    private String marketActiveStatus;
    private String marketResult;
    private String openTime;
    private String closeTime;
    private String resultChartUrl;

    public String getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketActiveStatus() {
        return marketActiveStatus;
    }

    public String getMarketResult() {
        return marketResult;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getResultChartUrl() {
        return resultChartUrl;
    }
}
