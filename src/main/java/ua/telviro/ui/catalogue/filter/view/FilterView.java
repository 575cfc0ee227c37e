/*
 * Contract for filter views that can be cleared and refreshed.
 */
package ua.telviro.ui.catalogue.filter.view;

public interface FilterView {
    void clearView();
    void updateView();
}
