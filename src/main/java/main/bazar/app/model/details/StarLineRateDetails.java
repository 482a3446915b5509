/*
 * Reply of starlineRates: a status and a list of StarLineRate, which is a GameRate with no extra
 * fields.
 */
package main.bazar.app.model.details;

import java.util.List;

import main.bazar.app.model.StarLineRate;

public class StarLineRateDetails {

    private String status;
    private List<StarLineRate> starLineRateList;

    public String getStatus() {
        return status;
    }

    public List<StarLineRate> getStarLineRateList() {
        return starLineRateList;
    }
}
