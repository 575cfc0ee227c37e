/*
 * Stand-in for the support library's DrawableCompat (com.android.support:support-compat, Google's
 * repository only), which material-dialogs 0.9.6.0 calls: the two methods it uses, on AndroidX's.
 */
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
