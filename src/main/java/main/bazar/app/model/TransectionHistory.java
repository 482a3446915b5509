/*
 * One row from the history endpoint, read-only and filled by Gson. It has wallet fields (amount,
 * transaction type, message, date) and bet fields (market, game, number, session). Any key missing
 * from a row's JSON leaves that getter returning null.
 */
package main.bazar.app.model;

public class TransectionHistory {

    private String amount;
    private String transactionType;
    private String message;
    private String date;
    private String marketName;
    private String gameName;
    private String number;
    private String session;

    public String getAmount() {
        return amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getNumber() {
        return number;
    }

    public String getSession() {
        return session;
    }
}
