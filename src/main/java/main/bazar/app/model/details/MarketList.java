/*
 * Reply of the markets endpoint: a status plus a list of base Market records, null if the key is
 * absent.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.Market;

public class MarketList {

    private String status;
    private List<Market> marketList;

    public String getStatus() {
        return status;
    }

    public List<Market> getMarketList() {
        return marketList;
    }
}
