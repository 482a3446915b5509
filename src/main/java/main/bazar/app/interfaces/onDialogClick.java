/*
 * A single no-argument callback with one abstract method, so a lambda can implement it.
 */
package main.bazar.app.interfaces;

public interface onDialogClick {

    void onClick();
}
