/*
 * Pairs a bet number with an amount, both held as strings.
 */
package main.bazar.app.model;

public class DelhiBet {

    private String number;
    private String amount;
}
