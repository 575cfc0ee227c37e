/*
 * Static helpers, exposed to Java through @JvmStatic, that append outline segments to a Compose
 * PathBuilder; some start a new builder, others extend the receiver in place, and those returning
 * List<PathNode> close the current subpath and return every node the builder holds. Further
 * helpers build strings in a StringBuilder and combine integers.
 */
package com.bank

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class PathShapes : Continuation<Any, Any>, OnFailureListener {

    override fun onFailure(e: Exception) {
    }

    override fun then(it: Task<Any>): Any {
        return -1
    }

    companion object {

        @JvmStatic
        fun createVerticalPath(x: Float, y: Float, dx: Float, dy: Float, dx2: Float): PathBuilder = PathBuilder().apply {
            moveTo(x, y)
            lineToRelative(dx, dy)
            verticalLineTo(dx2)
        }

        @JvmStatic
        fun createHorizontalPath(x: Float, y: Float, dx: Float, dy: Float, dx2: Float): PathBuilder = PathBuilder().apply {
            moveTo(x, y)
            lineTo(dx, dy)
            horizontalLineTo(dx2)
        }

        @JvmStatic
        fun PathBuilder.buildLineNodes(dx: Float, dy: Float, dx2: Float, dy2: Float): List<PathNode> = this.apply {
            lineToRelative(dx, dy)
            lineToRelative(dx2, dy2)
        }.close().nodes

        @JvmStatic
        fun PathBuilder.buildClosedNodes(dy: Float, dx: Float, dy2: Float): List<PathNode> = this.apply {
            verticalLineToRelative(dy)
        }.lineToRelative(dx, dy2).close().nodes

        @JvmStatic
        fun PathBuilder.buildVerticalNodes(dy: Float, dx: Float, dx2: Float, dy2: Float): List<PathNode> = this.apply {
            verticalLineToRelative(dy)
            lineToRelative(dx, dx2)
            verticalLineTo(dy2)
        }.close().nodes

        @JvmStatic
        fun PathBuilder.verticalHorizontalPath(y: Float, x: Float, y2: Float) {
            verticalLineToRelative(y)
            horizontalLineTo(x)
            verticalLineTo(y2)
        }

        @JvmStatic
        fun PathBuilder.lineAndClose(dx: Float, dy: Float, y: Float) {
            lineToRelative(dx, dy)
            verticalLineTo(y)
            close()
        }

        @JvmStatic
        fun PathBuilder.drawZigzagPath(x: Float, y: Float, dx: Float, dy: Float) {
            horizontalLineTo(x)
            verticalLineTo(y)
            horizontalLineTo(dx)
            verticalLineTo(dy)
        }

        @JvmStatic
        fun PathBuilder.drawStepPath(dx: Float, y: Float, x: Float, dy: Float) {
            horizontalLineToRelative(dx)
            verticalLineTo(y)
            horizontalLineTo(x)
            verticalLineToRelative(dy)
        }

        @JvmStatic
        fun PathBuilder.drawHorizontalSteps(x: Float, dy: Float, dx: Float) {
            horizontalLineTo(x)
            verticalLineToRelative(dy)
            horizontalLineTo(dx)
        }

        @JvmStatic
        fun PathBuilder.moveAndRelativeLines(x: Float, y: Float, dy: Float, dx: Float) {
            // Closes the current subpath first, so the move to (x, y) begins a separate subpath.
            close()
            moveTo(x, y)
            verticalLineToRelative(dy)
            horizontalLineToRelative(dx)
        }

        @JvmStatic
        fun PathBuilder.moveVerticalHorizontal(x: Float, y: Float, dy: Float, dx: Float) {
            moveTo(x, y)
            verticalLineTo(dy)
            horizontalLineTo(dx)
        }

        @JvmStatic
        fun PathBuilder.closeRectPath(dy: Float, dx: Float, dy2: Float) {
            verticalLineToRelative(dy)
            horizontalLineToRelative(dx)
            verticalLineTo(dy2)
            close()
        }

        @JvmStatic
        fun StringBuilder.appendIntAndChar(int: Int, char: Char): String = this.apply {
            append(int)
            append(char)
        }.toString()

        @JvmStatic
        fun StringBuilder.appendBoolAndString(bool: Boolean, string: String): String = this.apply {
            append(bool)
            append(string)
        }.toString()

        @JvmStatic
        fun concatWithList(string: String, suffix: String, list: List<String>): String =
            StringBuilder(string).append(list).append(suffix).toString()

        @JvmStatic
        fun concatFour(pref: String, mod: String, hash: String, encoded: String): String =
            StringBuilder(pref).append(mod).append(hash).append(encoded).toString()

        @JvmStatic
        fun combineColorHash(pxToDp: Int, spToSp: Int, colorId: Long) = (colorId.hashCode().plus(pxToDp)).times(spToSp)

        @JvmStatic
        fun <T> MutableVector<T>.removeFromEnd(count: Int) = this.removeAt(this.size - count)

        @JvmStatic
        fun invokeWithSum(offset1: Int, offset2: Int, onError: (Int) -> Unit) {
            val offset = offset1 + offset2
            onError(offset)
        }

        @JvmStatic
        fun dismissDialog(dialog: MaterialDialog, message: String, action: DialogAction, actionLabel: String) {
            dialog.dismiss()
        }

        @JvmStatic
        fun newBuilderFrom(tabName: CharSequence, from: String, appended: CharSequence, uri: String, message: CharSequence): StringBuilder {
            return StringBuilder().append(message)
        }
    }

}
