/*
 * Static helpers that show a toast, long unless a showShort variant is used. Every overload ends
 * in show(context, text, duration), which drops a null context or empty text. The toast is built
 * on the application context when one is returned, and on the given context otherwise.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The app's toasts. A null context or an empty text shows nothing.
 */
public final class MKToast {

    private MKToast() {
    }

    public static void show(Context context, int textId) {
        // The null check comes here too because getString needs the context before the shared
        // check runs.
        if (context == null) return;
        show(context, context.getString(textId), Toast.LENGTH_LONG);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) return;
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration).show();
    }

    public static void showShort(Context context, int textId) {
        if (context == null) return;
        show(context, context.getString(textId), Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
