/*
 * A Market with no additions, giving starline market lists their own element type.
 */
package main.bazar.app.model;

public class StarLineMarket extends Market {
}
