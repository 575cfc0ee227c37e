/*
 * Callback with a single method, hideShow, that receives a boolean hiding flag.
 */
package ua.telviro.ui.menu;

public interface IHideViewListener {
    void hideShow(boolean enableHiding);
}
