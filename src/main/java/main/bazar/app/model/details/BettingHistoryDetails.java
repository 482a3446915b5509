/*
 * History endpoint reply: a status plus an ArrayList of TransectionHistory rows, filled from the
 * key transectionHistoryList.
 */
package main.bazar.app.model.details;

import java.util.ArrayList;

import main.bazar.app.model.TransectionHistory;

public class BettingHistoryDetails {

    private String status;
    private ArrayList<TransectionHistory> transectionHistoryList;

    public String getStatus() {
        return status;
    }

    public ArrayList<TransectionHistory> getTransectionHistoryList() {
        return transectionHistoryList;
    }
}
