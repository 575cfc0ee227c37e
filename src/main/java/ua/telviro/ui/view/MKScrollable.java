/*
 * Lets a view report whether it can scroll in the given direction.
 */
package ua.telviro.ui.view;

public interface MKScrollable {
    boolean canScroll(int direction);
}
