/*
 * Uses MarketListAdapter's row, time text and clicks unchanged for DelhiMarket items; only the
 * constructor's list type is narrower.
 */
package main.bazar.app.adapter;

import java.util.List;

import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.DelhiMarket;

/**
 * The market list with the same row; these markets show their open time only.
 */
public class DelhiMarketListAdapter extends MarketListAdapter {

    public DelhiMarketListAdapter(List<DelhiMarket> marketList, ListViewActionsInterface listener) {
        super(marketList, listener);
    }
}
