/*
 * A game name and its amount as read-only strings, filled by Gson inside rate lists.
 */
package main.bazar.app.model;

public class GameRate {

    private String gameName;
    private String gameAmount;

    public String getGameName() {
        return gameName;
    }

    public String getGameAmount() {
        return gameAmount;
    }
}
