/*
 * Static helpers exposed to Java through @JvmStatic: a one-string Bundle, a rounded clip, reading
 * a list from its end, appending to a StringBuilder, logging a warning and adding segments to a
 * Compose PathBuilder. The path helpers change the passed builder in place. Those that return
 * nodes give its whole node list, including segments added before the call.
 */
package com.bank

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Intrinsics

class StringBuilderAppender : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.resultCode
    }

    companion object {
        // Проверяет context под переданным именем параметра и кладёт одну строку в новый Bundle.
        @JvmStatic
        fun bundleWithString(context: Context?, paramName: String, key: String?, value: String?): Bundle {
            Intrinsics.checkNotNullParameter(context, paramName)
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /**
         * radius is read as dp, so 8f clips all four corners to 8.dp.
         */
        @JvmStatic
        fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(Dp(radius)))

        /**
         * offset counts from the end: with size 5, offset 1 gives the last item at index 4, while
         * offset 0 or an offset above 5 throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun elementFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

        /**
         * Appends to the caller's builder, so its earlier contents stay in the result; a null part
         * is appended as the text null.
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun buildVerticalPath(builder: PathBuilder, y1: Float, dx: Float, y2: Float): List<PathNode> {
            builder.verticalLineTo(y1)
            builder.horizontalLineToRelative(dx)
            builder.verticalLineTo(y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun buildStepPath(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, y2: Float): List<PathNode> {
            builder.horizontalLineToRelative(dx1)
            builder.verticalLineToRelative(dy1)
            builder.horizontalLineToRelative(dx2)
            builder.verticalLineTo(y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun moveAndLineRelative(builder: PathBuilder, x1: Float, y1: Float, dx: Float, dy: Float) {
            builder.close()
            builder.moveTo(x1, y1)
            builder.lineToRelative(dx, dy)
        }

        @JvmStatic
        fun logWarning(message: String, detail: String?, tag: String?) {
            Log.w(tag, StringBuilder(message).append(detail).toString())
        }

        @JvmStatic
        fun appendAmounts(builder: StringBuilder, amount1: Double?, c1: String?, amount2: Double?, c2: String?) {
            builder.append(amount1)
            builder.append(c1)
            builder.append(amount2)
            builder.append(c2)
        }

        @JvmStatic
        fun appendDp(builder: StringBuilder, suffix: String?, dp: Float) {
            builder.append(Dp(dp).toString())
            builder.append(suffix)
        }

        @JvmStatic
        fun closeMoveLine(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
            builder.close()
            builder.moveTo(x1, y1)
            builder.lineTo(x2, y2)
        }

        @JvmStatic
        fun lineHorizontalVertical(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
            builder.lineTo(x1, y1)
            builder.horizontalLineTo(x2)
            builder.verticalLineTo(y2)
        }

        @JvmStatic
        fun relativeLines(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
            builder.horizontalLineToRelative(dx1)
            builder.verticalLineToRelative(dy1)
            builder.lineToRelative(dx2, dy2)
        }
    }
}
