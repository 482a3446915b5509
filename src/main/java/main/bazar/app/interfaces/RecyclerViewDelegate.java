/*
 * Callbacks: reloadFooterView takes no argument, and panaSelected takes an item position.
 */
package main.bazar.app.interfaces;

public interface RecyclerViewDelegate {

    void reloadFooterView();

    void panaSelected(int pos);
}
