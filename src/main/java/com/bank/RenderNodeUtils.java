/*
 * Static helper that sets a RenderNode's vertical pivot to the given value.
 */
package com.bank;

import android.graphics.RenderNode;

public final class RenderNodeUtils {
    public static void applyPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
