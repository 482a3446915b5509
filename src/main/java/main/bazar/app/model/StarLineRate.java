package main.bazar.app.model;

public class StarLineRate {

    private String gameName;
    private String gameAmount;

    public String getGameName() {
        return gameName;
    }

    public String getGameAmount() {
        return gameAmount;
    }
}
