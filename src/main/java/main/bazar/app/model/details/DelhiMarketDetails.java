/*
 * Reply of jackpotMarkets: a status and a list typed as DelhiMarket, so elements deserialize as
 * that subclass.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.DelhiMarket;

public class DelhiMarketDetails {

    private String status;
    private List<DelhiMarket> marketList;

    public String getStatus() {
        return status;
    }

    public List<DelhiMarket> getMarketList() {
        return marketList;
    }
}
