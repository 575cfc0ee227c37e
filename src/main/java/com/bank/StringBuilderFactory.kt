/*
 * Gathers small stateless helpers in a companion object. One puts a single string into a new
 * Bundle, several concatenate strings and numbers through StringBuilder, and the rest append line
 * and move commands to a Compose PathBuilder. Path helpers continue from the builder's current
 * point, so the order of calls on one builder decides the shape. The class itself serves as a tab
 * configuration strategy for TabLayoutMediator. The file-level suppression lets the code call
 * members that Kotlin would otherwise reject as not visible, such as exceptionLabel below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import android.os.Bundle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StringBuilderFactory : TabLayoutMediator.TabConfigurationStrategy {
    companion object {
        /**
         * Creates a fresh Bundle holding only this key on every call.
         */
        fun createStringBundle(key: String, value:String) : Bundle {
            return Bundle().apply {
                putString(key, value)
            }
        }


        /**
         * Starts a new builder at (x, y) and draws three connected lines. With (0, 0, 10, 5, 3)
         * the lines reach (10, 0), then (10, 5), then (13, 5). The last argument, height, is added
         * to x.
         */
        fun buildPathHorizontalFirst(
            x: Float,
            y: Float,
            width: Float,
            centerHeight: Float,
            height: Float,
        ): PathBuilder {
            val path = PathBuilder()
            path.moveTo(x, y)
            path.horizontalLineToRelative(width)
            path.verticalLineToRelative(centerHeight)
            path.horizontalLineToRelative(height)
            return path
        }

        /**
         * Output order differs from parameter order: (3, "a", "b") gives "a3b".
         */
        fun concatWithInt(
            int:Int,
            string:String,
            endString:String,
        ): String {
            return buildString {
                append(string)
                append(int)
                append(endString)

            }
        }

        /**
         * Appends to the caller's builder and returns its whole content, including any text it
         * held before.
         */
        fun appendExceptionLabel(it: RecyclerView, throwable: StringBuilder): String {
             throwable.apply {
                 append(it.exceptionLabel())
             }
            return throwable.toString()
        }

        /**
         * Class.getName gives the binary name, so a nested class appears with a $ separator, e.g.
         * Outer$Inner.
         */
        fun appendClassName(javaClass: Class<*>, builder: StringBuilder, msg: String): String {
            builder.apply {
                append(javaClass.name)
                append(msg)
            }
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String, so the caller can keep appending.
         */
        fun concatFive(
            string:String,
            appendStringOne:String,
            appendStringTwo:String,
            appendStringThree:String,
            appendStringFour:String,
        ): StringBuilder {
            return StringBuilder(string).apply {
                append(appendStringOne)
                append(appendStringTwo)
                append(appendStringThree)
                append(appendStringFour)

            }
        }

        /**
         * Both targets are absolute: verticalX sets the y coordinate and horizontalY sets x. close
         * then draws back to the start of the current subpath. The returned nodes include every
         * command added to the builder before this call.
         */
        fun appendVerticalHorizontalClose(
            path: PathBuilder,
            verticalX: Float,
            horizontalY: Float
        ): List<PathNode> {
            path.apply {
                verticalLineTo(verticalX)
                horizontalLineTo(horizontalY)
                close()
            }
            return path.nodes
        }

        /**
         * Moves by (value, right) from the current point, then straight to the absolute y
         * startStartX before closing.
         */
        fun appendLineRelativeVerticalClose(
            path: PathBuilder,
            value: Float,
            right: Float,
            startStartX: Float
        ): List<PathNode> {
            path.apply {
                lineToRelative(value, right)
                verticalLineTo(startStartX)
                close()
            }
            return path.nodes
        }

        /**
         * Draws four relative sides. From (0, 0) with (4, 2, -4, -2) the path visits (4, 0), (4,
         * 2), (0, 2) and returns to (0, 0).
         */
        fun appendHorizontalVerticalClose(
            path: PathBuilder,
            centerDefaultWidth: Float,
            centerHeight: Float,
            centerWidth: Float,
            centerDefaultHeight: Float
        ): List<PathNode> {
            path.apply {
                horizontalLineToRelative(centerDefaultWidth)
                verticalLineToRelative(centerHeight)
                horizontalLineToRelative(centerWidth)
                verticalLineToRelative(centerDefaultHeight)
                close()
            }
            return path.nodes
        }

        /**
         * The absolute x comes first, then two relative steps. The subpath stays open and nothing
         * is returned; the next helper continues from the last point.
         */
        fun appendHorizontalVerticalRelative(
            path: PathBuilder,
            topStartStartY: Float,
            centerOffsetY: Float,
            centerDefaultHeight: Float
        ) {
            path.apply {
                horizontalLineTo(topStartStartY)
                verticalLineToRelative(centerOffsetY)
                horizontalLineToRelative(centerDefaultHeight)
            }
        }

        /**
         * Only the horizontal step is absolute; the diagonal lineToRelative moves by
         * (horizontalspaceLast, verticalAfterAnimate) from wherever that leaves the pen.
         */
        fun appendVerticalHorizontalLine(
            path: PathBuilder,
            verticalboarderspace:Float,
            horizontalboarderspace:Float,
            horizontalspaceLast:Float,
            verticalAfterAnimate:Float
        ) {
            path.apply {
                verticalLineToRelative(verticalboarderspace)
                horizontalLineTo(horizontalboarderspace)
                lineToRelative(horizontalspaceLast, verticalAfterAnimate)
            }
        }
        /**
         * The value goes third, after both prefixes: (7, "[", "x=", "]") adds "[x=7]". A null
         * value adds the text "null".
         */
        fun appendIntegerParts(
            value: Integer?,
            appStringLeft: String,
            appStringMiddle: String,
            appStringRight: String,
            stringBuilder: StringBuilder
        ) {
            stringBuilder.apply {
                append(appStringLeft)
                append(appStringMiddle)
                append(value)
                append(appStringRight)
            }
        }
        /**
         * The Double is written in Java's format, so 1.0 is appended as "1.0", not "1".
         */
        fun appendDoubleParts(
            builder: StringBuilder,
            appStringLeft: String,
            value: Double,
            appStringMiddle: String
        ) {
            builder.apply {
                append(appStringLeft)
                append(value)
                append(appStringMiddle)
            }
        }

        /**
         * Works like buildPathHorizontalFirst but starts with a vertical step: (0, 0, 2, 3, 4)
         * passes (0, 2) and (3, 2) and ends at (3, 6).
         */
        fun buildPathVerticalFirst(
            point: Float,
            point1: Float,
            lineStrokeCapWidth: Float,
            dotSizeHypotenuse: Float,
            lineStrokeCapWidth1: Float,
        ): PathBuilder {
            val path = PathBuilder()
            path.moveTo(point, point1)
            path.verticalLineToRelative(lineStrokeCapWidth)
            path.horizontalLineToRelative(dotSizeHypotenuse)
            path.verticalLineToRelative(lineStrokeCapWidth1)
            return path
        }

        /**
         * lineTo takes absolute coordinates, so rightDotRadius is an x and top is a y; bottom is
         * also an absolute y.
         */
        fun appendLineToVerticalClose(
            path: PathBuilder,
            rightDotRadius: Float,
            top: Float,
            bottom: Float
        ){
            path.apply {
                lineTo(rightDotRadius, top)
                verticalLineTo(bottom)
                close()
            }
        }

        /**
         * Three relative sides, then an absolute move to x = roundedStart before closing back to
         * the subpath start.
         */
        fun appendVerticalHorizontalCloseLoop(
            path: PathBuilder,
            lineStrokeCapWidth: Float,
            dotSizeHypotenuse: Float,
            lineStrokeCapWidth1: Float,
            roundedStart: Float
        ) {
            path.apply {
                verticalLineToRelative(lineStrokeCapWidth)
                horizontalLineToRelative(dotSizeHypotenuse)
                verticalLineToRelative(lineStrokeCapWidth1)
                horizontalLineTo(roundedStart)
                close()
            }
        }

        /**
         * One relative horizontal step, then an absolute line to (dotSizeHypotenuse,
         * rightDotRadiusGap), then close.
         */
        fun appendHorizontalLineToClose(
            path: PathBuilder,
            lineStrokeCapWidth: Float,
            dotSizeHypotenuse: Float,
            rightDotRadiusGap: Float
        ) {
            path.apply {
                horizontalLineToRelative(lineStrokeCapWidth)
                lineTo(dotSizeHypotenuse, rightDotRadiusGap)
                close()
            }
        }

        /**
         * moveTo begins a new subpath without closing the current one, so any earlier open subpath
         * stays open.
         */
        fun appendMoveVerticalHorizontal(
            path: PathBuilder,
            point: Float,
            point1: Float,
            lineStrokeCapWidth: Float,
            dotSizeHypotenuse: Float
        ) {
            path.apply {
                moveTo(point, point1)
                verticalLineToRelative(lineStrokeCapWidth)
                horizontalLineToRelative(dotSizeHypotenuse)
            }
        }

        /**
         * The first step sets an absolute y; the next two are offsets from there.
         */
        fun appendVerticalHorizontalRelative(
            path: PathBuilder,
            point: Float,
            lineStrokeCapWidth:Float,
            dotSizeHypotenuse: Float
        ) {
            path.apply {
                verticalLineTo(point)
                horizontalLineToRelative(lineStrokeCapWidth)
                verticalLineToRelative(dotSizeHypotenuse)
            }
        }

        /**
         * close ends the current subpath, so the final horizontal line belongs to the new subpath
         * begun at (point, point1).
         */
        fun appendHorizontalCloseMove(
            path: PathBuilder,
            rightDotRadius: Float,
            point: Float,
            point1: Float,
            dotSizeHypotenuse: Float
        ) {
            path.apply {
                horizontalLineTo(rightDotRadius)
                close()
                moveTo(point, point1)
                horizontalLineToRelative(dotSizeHypotenuse)
            }
        }
    }

    // The gallery's tabs only act as page indicators (ProductSectionViewGallery), so a tab needs
    // no configuration.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
