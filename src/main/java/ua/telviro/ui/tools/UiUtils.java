/*
 * Sets visibility or enabled state on any number of views. The public methods only choose a value
 * and pass it to one of two private loops. Each loop returns on a null array and passes over null
 * entries. visible is true only for a non-null view that is VISIBLE, so INVISIBLE and GONE both
 * count as not visible.
 */
package ua.telviro.ui.tools;

import android.view.View;

/**
 * Visibility helpers for views. Null views are skipped.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void invisibled(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void setVisible(boolean visible, View... views) {
        // false gives GONE, not INVISIBLE, so the view also gives up its space in the layout.
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static boolean visible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void enable(View... views) {
        setEnabled(true, views);
    }

    public static void disable(View... views) {
        setEnabled(false, views);
    }

    private static void setEnabled(boolean enabled, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            // setVisibility is called only when the value changes, so views already in the wanted
            // state get no call.
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * The no-op watcher under the name some callers use; see {@link SimpleTextWatcher}.
     */
    public static class DefaultTextWatcher extends SimpleTextWatcher {
    }
}
