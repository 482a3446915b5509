/*
 * Reuses StarlineGameRateListAdapter unchanged for a list of GameRate items, passing it straight
 * to the parent constructor.
 */
package main.bazar.app.adapter;

import java.util.List;

import main.bazar.app.model.GameRate;

/**
 * The rate list with the same row, for jackpot rates.
 */
public class DelhiGameRateListAdapter extends StarlineGameRateListAdapter {

    public DelhiGameRateListAdapter(List<GameRate> rateList) {
        super(rateList);
    }
}
