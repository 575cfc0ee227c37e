/*
 * Stores every argument of one ContentViews.render call so the call can be run again later as a
 * function of a Composer and an int. Each invocation passes the stored values through unchanged
 * with the supplied composer. The int argument is ignored, and the stored changed flags are used
 * in its place.
 */
package com.bank

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

class ComposableRetainedLambda(
    @JvmField val viewState: ViewStateModel,
    @JvmField val modifier: Modifier,
    @JvmField val equalizedText: Boolean,
    @JvmField val showDivider: Boolean,
    @JvmField val style: StyleModel,
    @JvmField val size: Float,
    @JvmField val maxLines: Int,
    @JvmField val includeFontPadding: Boolean,
    @JvmField val equalized: Boolean,
    @JvmField val alpha: Boolean,
    @JvmField val mode: RenderStyle,
    @JvmField val height: Boolean,
    @JvmField val fieldValue: FieldValueModel,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val enabled: Boolean,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer2: Composer, i1: Int) {
        // Bit 0 is always set on top of the stored flags: a stored 6 becomes 7, and a stored 7
        // stays 7.
        val changed = changedFlags or 1
        ContentViews.render(
            viewState,
            modifier,
            equalizedText,
            showDivider,
            style,
            size,
            maxLines,
            includeFontPadding,
            equalized,
            alpha,
            mode,
            height,
            fieldValue,
            alignment,
            contentScale,
            enabled,
            composer2,
            changed
        )
    }
}
