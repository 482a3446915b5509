/*
 * Adds nothing to Market, but gives jackpot market lists their own element type.
 */
package main.bazar.app.model;

public class DelhiMarket extends Market {
}
