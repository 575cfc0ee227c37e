package ua.telviro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Helpers working on the activity behind a context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Presses back in the activity the context belongs to; does nothing without one.
     */
    public static void actionBack(Context context) {
        Activity activity = getActivity(context);
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }
}
