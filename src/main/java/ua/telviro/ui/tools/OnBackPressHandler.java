package ua.telviro.ui.tools;

/**
 * A view or screen part that may consume the back press before its screen does.
 */
public interface OnBackPressHandler {
    /**
     * @return true when the back press was consumed
     */
    boolean onBackPressed();
}
