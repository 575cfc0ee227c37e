/*
 * Turns a flow of Compose sizes into a flow of pixel sizes. Each collection wraps the source in a
 * SizeEmitter, which maps every value and forwards it downstream. Sizes that map to null are
 * dropped, so downstream can receive fewer values than the source sent.
 */
package com.bank

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class ImageSizeFlow(
    val source: Flow<Size>
) : Flow<PixelSize> {

    override suspend fun collect(collector: FlowCollector<PixelSize>) {
        source.collect(SizeEmitter(collector))
    }

    class SizeEmitter(
        val downstream: FlowCollector<PixelSize>
    ) : FlowCollector<Size> {
        override suspend fun emit(value: Size) {
            // Unspecified sizes map to the original size; sizes below half a pixel are skipped
            val pixelSize = if (value == Size.Unspecified) {
                PixelSize.ORIGINAL
            } else if (value.width >= 0.5 && value.height >= 0.5) {
                val width = value.width
                val height = value.height
                // Each finite side is rounded and any infinite side becomes Undefined: 100.6 by
                // Infinity gives Pixels(101) by Undefined.
                PixelSize(
                    if (width.isFinite()) SizeDimension.Pixels(width.roundToInt()) else SizeDimension.Undefined,
                    if (height.isFinite()) SizeDimension.Pixels(height.roundToInt()) else SizeDimension.Undefined
                )
            } else {
                // A width of 0.4 with a height of 200 lands here and is not emitted.
                null
            }
            pixelSize?.let {
                downstream.emit(it)
            }
        }
    }
}
