/*
 * Callbacks for two events: an item position on click, and a URL string.
 */
package main.bazar.app.interfaces;

public interface ListViewActionsInterface {

    void onItemClick(int pos);

    void resultChartButtonClicked(String url);
}
