package main.bazar.app.model;

/**
 * A starline game rate: a game name and its amount, as a jackpot rate has.
 */
public class StarLineRate extends GameRate {
}
