package com.bank;

import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.text.TextPaint;

/**
 * Static wrappers that each forward to a single platform graphics, text or shortcut call with
 * fixed extra arguments.
 */
public final class PlatformApi {
    public static int nextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context starts at 0 and the text is treated as left-to-right; cursor option 0 is
        // Paint.CURSOR_AFTER.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    public static void setLongLivedShortcut(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        // Enables the layer without a paint, passed as null.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setNodeTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }
}
