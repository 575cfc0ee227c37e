package ua.telviro.ui.tools;

/**
 * A screen's content view that wants to know when its screen is shown or hidden.
 */
public interface OnScreenVisibilityHandler {
    void onScreenVisibilityChanged(boolean visible);
}
