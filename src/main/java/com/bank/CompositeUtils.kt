/*
 * Static helpers that append segments to a Compose PathBuilder, plus small string, log and
 * inspector helpers; the class also acts as an ActivityResultCallback. Some helpers create a
 * builder with moveTo, and others extend a builder passed in. A caller chains them in drawing
 * order, because each segment starts from the current point left by the previous call. The helpers
 * that return builder.nodes give the finished PathNode list for a vector path. "Relative" segments
 * add offsets to the current point, while the others take absolute coordinates.
 */
package com.bank

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Intrinsics

/**
 * Shared path and string building helpers; receives an activity result.
 */
class CompositeUtils : ActivityResultCallback<ActivityResult> {

    companion object {

        @JvmStatic
        fun buildHorizontalPath(
            x: Float,
            y: Float,
            hx: Float,
            vy: Float
        ): PathBuilder {
            // The path starts with moveTo(x, y), then a horizontal line to absolute x = hx and a
            // vertical line to absolute y = vy; e.g. (0,0,10,5) draws (0,0)→(10,0)→(10,5).
            val builder = PathBuilder()
            builder.moveTo(x, y)
            builder.horizontalLineTo(hx)
            builder.verticalLineTo(vy)
            return builder
        }

        @JvmStatic
        fun addHorizontalVerticalClose(
            builder: PathBuilder,
            hx: Float,
            vy: Float,
            tailX: Float
        ) {
            // From current point (px, py) it goes to (px+hx, py), then (px+hx, vy), then (tailX,
            // vy), and close draws back to the subpath's moveTo point.
            builder.horizontalLineToRelative(hx)
            builder.verticalLineTo(vy)
            builder.horizontalLineTo(tailX)
            builder.close()
        }

        @JvmStatic
        fun addVerticalHorizontalRelative(
            builder: PathBuilder,
            vy: Float,
            hx: Float,
            vy2: Float,
            hx2: Float
        ) {
            // The two vertical moves and the first horizontal move use absolute coordinates; only
            // the last horizontal move is an offset from the point reached before it.
            builder.verticalLineTo(vy)
            builder.horizontalLineTo(hx)
            builder.verticalLineTo(vy2)
            builder.horizontalLineToRelative(hx2)
        }

        @JvmStatic
        fun addVerticalHorizontalVertical(
            builder: PathBuilder,
            vHead: Float,
            hx: Float,
            vTail: Float
        ) {
            // Draws a U or step shape: absolute y = vHead, shift x by hx, then absolute y = vTail,
            // leaving the subpath open.
            builder.verticalLineTo(vHead)
            builder.horizontalLineToRelative(hx)
            builder.verticalLineTo(vTail)
        }

        @JvmStatic
        fun buildLinePath(
            x: Float,
            y: Float,
            lx: Float,
            ly: Float,
            extraDelta: Float
        ): PathBuilder {
            // After the straight line to (lx, ly), x moves by extraDelta; e.g. (0,0,4,4,2) ends at
            // (6,4).
            val builder = PathBuilder()
            builder.moveTo(x, y)
            builder.lineTo(lx, ly)
            builder.horizontalLineToRelative(extraDelta)
            return builder
        }

        @JvmStatic
        fun addInspectorDpProperty(
            value: Float,
            base: ValueElementSequence,
            label: String,
            info: InspectorInfo
        ): ValueElementSequence {
            // The Dp entry is written into base, but the returned sequence is info.properties,
            // which callers chain on.
            base.set(label, Dp(value))
            return info.properties
        }

        @JvmStatic
        fun buildRelativeVerticalPath(
            x: Float,
            y: Float,
            dy: Float,
            dx2: Float,
            dy2: Float
        ): PathBuilder {
            // e.g. (1,1,3,2,2) gives (1,1)→(1,4)→(3,6).
            val builder = PathBuilder()
            builder.moveTo(x, y)
            builder.verticalLineToRelative(dy)
            builder.lineToRelative(dx2, dy2)
            return builder
        }

        @JvmStatic
        fun addRelativeLineCurve(
            builder: PathBuilder,
            c2x: Float,
            cy: Float,
            rx: Float,
            ry: Float
        ) {
            // Only the first step is relative; lineTo(cy, rx) uses cy as the absolute x and rx as
            // the absolute y, then the path runs vertically to y = ry.
            builder.horizontalLineToRelative(c2x)
            builder.lineTo(cy, rx)
            builder.verticalLineTo(ry)
        }

        @JvmStatic
        fun sumOfFour(
            c3x: Int,
            c3y: Int,
            c2x: Int,
            c2y: Int
        ): Int {
            // Plain Int addition, which wraps on overflow; e.g. Int.MAX_VALUE + 1 + 0 + 0 gives
            // Int.MIN_VALUE.
            return c3x + c3y + c2x + c2y
        }

        @JvmStatic
        fun addRelativeVerticalClose(
            builder: PathBuilder,
            c2x: Float,
            c2y: Float,
            c1x: Float,
            c1y: Float
        ) {
            // Relative horizontal step, absolute vertical, absolute line to (c1x, c1y), then close
            // back to the subpath start.
            builder.horizontalLineToRelative(c2x)
            builder.verticalLineTo(c2y)
            builder.lineTo(c1x, c1y)
            builder.close()
        }

        @JvmStatic
        fun buildReflectiveCurvePath(
            builder: PathBuilder,
            c2x: Float,
            cy: Float,
            rx: Float,
            ry: Float
        ): List<PathNode> {
            // A reflective curve takes its first control point as the mirror of the previous
            // curve's second control point, or the current point if the previous node is no curve;
            // (c2x, cy) is the second control point and (rx, ry) the end.
            builder.reflectiveCurveTo(c2x, cy, rx, ry)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun appendWithFunction2Checks(
            value: CharSequence?,
            valueName: String,
            function: Function2<*, *, *>?,
            functionName: String,
            text: CharSequence?
        ): StringBuilder {
            // checkNotNullParameter throws with valueName in its message when value is null; after
            // both checks only text is appended.
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun addClosedRelativeLine(
            builder: PathBuilder,
            rx: Float,
            ry: Float,
            lx: Float
        ) {
            // e.g. from (2,2) with (1,1,3): (3,3)→(6,3), then close back to the subpath start.
            builder.lineToRelative(rx, ry)
            builder.horizontalLineToRelative(lx)
            builder.close()
        }

        @JvmStatic
        fun addRelativeLineThenMove(
            builder: PathBuilder,
            rx: Float,
            ry: Float,
            mx: Float,
            my: Float
        ) {
            builder.lineToRelative(rx, ry)
            // close ends the current subpath before moveTo, so a later close returns to (mx, my)
            // and not the earlier start.
            builder.close()
            builder.moveTo(mx, my)
        }

        @JvmStatic
        fun logWarning(v: Int, message: String, tag: String) {
            // The number is appended after the message; e.g. ("count=", 3) logs "count=3".
            Log.w(tag, message + v)
        }

        @JvmStatic
        fun concatWithList(
            prefix: String,
            suffix: String,
            middle: String,
            items: List<*>,
            extra: String
        ): String {
            // The list is appended through toString(); e.g. listOf(1, 2) becomes "[1, 2]".
            return prefix + suffix + middle + items + extra
        }

        @JvmStatic
        fun addHorizontalCloseMove(
            builder: PathBuilder,
            mx: Float,
            x: Float,
            y: Float,
            lx: Float
        ) {
            // Closes the current subpath, starts a new one at (x, y) and draws a vertical line
            // down by lx.
            builder.horizontalLineTo(mx)
            builder.close()
            builder.moveTo(x, y)
            builder.verticalLineToRelative(lx)
        }

        @JvmStatic
        fun appendWithFunction1Checks(
            value: CharSequence?,
            valueName: String,
            function: Function1<*, *>?,
            functionName: String,
            text: CharSequence?
        ): StringBuilder {
            // Same checks as the Function2 variant, for one-argument functions.
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun buildClosedVerticalPath(
            builder: PathBuilder,
            vy: Float,
            hx: Float
        ): List<PathNode> {
            // Absolute vertical, relative horizontal, then close; the returned nodes include every
            // segment added to this builder before the call.
            builder.verticalLineTo(vy)
            builder.horizontalLineToRelative(hx)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun addMixedSegments(
            builder: PathBuilder,
            vy: Float,
            hx: Float,
            line1x: Float,
            line1y: Float
        ) {
            // Although named vy and hx, the first argument is a horizontal offset and the second a
            // vertical offset.
            builder.horizontalLineToRelative(vy)
            builder.verticalLineToRelative(hx)
            builder.horizontalLineTo(line1x)
            builder.verticalLineToRelative(line1y)
        }

        @JvmStatic
        fun newBuilderWithCapacity(capacity: Int, value: String): StringBuilder {
            // capacity sets only the initial buffer size; a negative value throws
            // NegativeArraySizeException.
            return StringBuilder(capacity).append(value)
        }

        @JvmStatic
        fun addRelativeHorizontalVerticalLine(
            builder: PathBuilder,
            hx: Float,
            vy: Float,
            lx: Float,
            ly: Float
        ) {
            builder.horizontalLineToRelative(hx)
            builder.verticalLineToRelative(vy)
            builder.lineToRelative(lx, ly)
            builder.close()
        }

        @JvmStatic
        fun buildClosedLineRelative(
            builder: PathBuilder,
            c1x: Float,
            c1y: Float,
            c2x: Float,
            c2y: Float
        ): List<PathNode> {
            // The second line is offset from (c1x, c1y); e.g. (1,1,2,0) reaches (3,1) before
            // closing.
            builder.lineTo(c1x, c1y)
            builder.lineToRelative(c2x, c2y)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun buildClosedLinePath(
            builder: PathBuilder,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): List<PathNode> {
            // Together with the current point this closes a triangle.
            builder.lineTo(x1, y1)
            builder.lineTo(x2, y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun concatThree(
            prefix: String,
            suffix: String,
            mid: String
        ): String {
            // Arguments are joined in parameter order: prefix, suffix, then mid.
            return prefix + suffix + mid
        }

        @JvmStatic
        fun addLineHorizontalClose(
            builder: PathBuilder,
            x: Float,
            y: Float,
            hx: Float
        ) {
            // e.g. lineTo(2,2) and hx = 3 reach (5,2), then close.
            builder.lineTo(x, y)
            builder.horizontalLineToRelative(hx)
            builder.close()
        }

        @JvmStatic
        fun addMoveHorizontalVertical(
            builder: PathBuilder,
            x: Float,
            y: Float,
            hx: Float,
            vy: Float
        ) {
            // The new subpath starts at (x, y) and has no close, so callers can keep appending.
            builder.moveTo(x, y)
            builder.horizontalLineTo(hx)
            builder.verticalLineToRelative(vy)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        DepositReplenishFragment
        result.resultCode
    }
}
