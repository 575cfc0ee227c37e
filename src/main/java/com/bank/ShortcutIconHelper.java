/*
 * Sets an icon on a shortcut builder in a single static call.
 */
package com.bank;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

public final class ShortcutIconHelper {
    public static void setShortcutIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }
}
