/*
 * Static helpers build Compose vector PathBuilder segments from coordinates, join strings, format
 * with a trimmed argument array, copy maps and write parcel values; an instance serves as an Rx
 * Func1 that hands a Throwable to BasketController.Companion.supplierOnError. The path helpers
 * either return a new builder that starts with moveTo or add line and close commands to a builder
 * passed in, so callers chain them in drawing order.
 */
package com.bank

import android.os.Parcel
import androidx.compose.ui.graphics.vector.PathBuilder
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import rx.functions.Func1
import ua.telviro.data.basket.BasketController

/**
 * Shared path, string and parcel helpers; an instance also serves as a small adapter
 * for several callback interfaces.
 */
class CommonUtils : Func1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun combineHash(seed: Int, multiplier: Int, longValue: Long): Int {
            // Adds the long's hash (its two 32-bit halves XORed) to seed, then multiplies, and
            // overflow wraps; e.g. seed 1, multiplier 31, long 5 gives (1+5)*31 = 186.
            return (seed + java.lang.Long.hashCode(longValue)) * multiplier
        }

        @JvmStatic
        fun horizontalPath(
            startX: Float,
            startY: Float,
            endX: Float,
        ): PathBuilder = PathBuilder().apply {
            moveTo(startX, startY)
            horizontalLineTo(endX)
        }

        @JvmStatic
        fun horizontalVerticalPath(
            x0: Float,
            y0: Float,
            endX: Float,
            endY: Float,
        ): PathBuilder = PathBuilder().apply {
            moveTo(x0, y0)
            horizontalLineTo(endX)
            // Relative, so endY is an offset: moveTo(2,3), endX 10, endY 4 ends at (10,7).
            verticalLineToRelative(endY)
        }

        @JvmStatic
        fun verticalHorizontalPath(
            x0: Float,
            y0: Float,
            dy: Float,
            endX: Float,
            endY: Float,
        ): PathBuilder = PathBuilder().apply {
            moveTo(x0, y0)
            // dy and endX are offsets but endY is absolute: from (1,1) with dy 2, endX 5, endY 0
            // the path visits (1,3), (6,3) and ends at (6,0).
            verticalLineToRelative(dy)
            horizontalLineToRelative(endX)
            verticalLineTo(endY)
        }

        @JvmStatic
        fun concatWithChar(suffix: Char, first: String, second: String): String {
            // Output order is first, second, then suffix, unlike the parameter order; ('!', "a",
            // "b") gives "ab!".
            return StringBuilder(first).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun formatWithArgs(args: Array<Any?>, count: Int, format: String, message: String): String {
            // Only the first count args are used; copyOf pads with nulls when count exceeds the
            // array size, and a negative count throws.
            val result = java.lang.String.format(format, *args.copyOf(count))
            // message only labels the value in the exception this check would throw.
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // Copies first, so later changes to the caller's map do not show through the read-only
            // view.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun writeIntAndDouble(parcel: Parcel, value: Int, number: Double?) {
            parcel.writeInt(value)
            // A null number throws here, after value has already been written.
            parcel.writeDouble(number!!)
        }

        @JvmStatic
        fun closeAndMove(
            builder: PathBuilder,
            midX: Float,
            moveX: Float,
            moveY: Float,
        ) {
            // Ends the current contour at x = midX, closes it to its start, then begins a new
            // contour at (moveX, moveY).
            builder.horizontalLineTo(midX)
            builder.close()
            builder.moveTo(moveX, moveY)
        }

        @JvmStatic
        fun relativeLinePath(
            builder: PathBuilder,
            dx: Float,
            dy: Float,
            endY: Float,
            endX: Float,
        ) {
            builder.lineToRelative(dx, dy)
            builder.verticalLineTo(endY)
            builder.horizontalLineToRelative(endX)
        }

        @JvmStatic
        fun closedLinePath(
            builder: PathBuilder,
            lineX: Float,
            lineY: Float,
            endX: Float,
            baseLine: Float,
        ) {
            builder.lineTo(lineX, lineY)
            // Relative to (lineX, lineY), so the third vertex is (lineX+endX, lineY+baseLine)
            // before closing.
            builder.lineToRelative(endX, baseLine)
            builder.close()
        }
    }

    override fun call(error: Any?): Any? {
        // Input that is not a Throwable fails this cast with ClassCastException.
        return BasketController.Companion.supplierOnError(error as Throwable)
    }
}
