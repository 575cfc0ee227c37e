/*
 * Stand-in for the support library's ResourcesCompat (com.android.support:support-compat, Google's
 * repository only), which material-dialogs 0.9.6.0 calls: the one method it uses, on AndroidX's.
 */
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
