/*
 * Reply of jackpotRates: a status and plain GameRate entries, whereas the starline rates use
 * StarLineRate.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.GameRate;

public class DelhiRateDetails {

    private String status;
    private List<GameRate> gameRateList;

    public String getStatus() {
        return status;
    }

    public List<GameRate> getGameRateList() {
        return gameRateList;
    }
}
