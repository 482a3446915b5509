/*
 * Reply of starlineMarkets: a status and a list typed as StarLineMarket, so entries deserialize as
 * that Market subclass.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.StarLineMarket;

public class StarLineMarketListDetails {

    private String status;
    private List<StarLineMarket> starLineMarketList;

    public String getStatus() {
        return status;
    }

    public List<StarLineMarket> getStarLineMarketList() {
        return starLineMarketList;
    }
}
