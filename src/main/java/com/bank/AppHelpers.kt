/*
 * Gathers static helpers for Java callers: short runs of Compose PathBuilder commands, string
 * joins into a caller's StringBuilder, integer checks over a fixed ordinal table, and a map
 * insert. The path helpers only append commands to the builder they receive, so one vector path is
 * built by calling them in order on the same builder. Those that return builder.nodes hand back
 * the builder's whole node list so far, not just the nodes they added. The class itself is also a
 * Task continuation and the activity-result callback that forwards picked images to
 * MessagesFragment.
 */
package com.bank

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.bank.data.database.enity.ScreenRoom
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import ua.telviro.facilities.EventBus
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.main.MainActivity
import java.util.Collections

class AppHelpers : Continuation<Any?, Any?>, ActivityResultCallback<ActivityResult> {

    /**
     * Ignores the task's outcome, so the continued task always completes with this same constant
     * whatever the earlier task produced.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    /**
     * Every activity result goes unchanged to MessagesFragment's image-selector handler.
     */
    override fun onActivityResult(result: ActivityResult) {
        MessagesFragment.onImageSelectorResult(result)
    }

    companion object {
        @JvmField
        val ORDINAL_VALUES = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

        @JvmStatic
        fun ordinalDifference(first: Int, second: Int): Int {
            if (first == 0 || second == 0) {
                throw NullPointerException()
            }
            return first - second
        }

        @JvmStatic
        fun newLinePath(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
            val builder = PathBuilder()
            builder.moveTo(startX, startY)
            builder.lineTo(endX, endY)
            return builder
        }

        @JvmStatic
        fun appendWithChar(c: Char, text: String, builder: StringBuilder): String {
            builder.append(text)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun joinLists(prefix: String, separator: String, suffix: String, first: List<*>, second: List<*>): String {
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun pathHrVClose(builder: PathBuilder, dx: Float, y: Float): List<PathNode> {
            builder.horizontalLineToRelative(dx)
            builder.verticalLineTo(y)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun pathVrHVClose(builder: PathBuilder, dy: Float, x: Float, y: Float): List<PathNode> {
            builder.verticalLineToRelative(dy)
            builder.horizontalLineTo(x)
            builder.verticalLineTo(y)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun pathLineHVClose(builder: PathBuilder, lineX: Float, lineY: Float, x: Float, y: Float): List<PathNode> {
            builder.lineTo(lineX, lineY)
            builder.horizontalLineTo(x)
            builder.verticalLineTo(y)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun hideBottomTab() {
            EventBus.postToUi(MainActivity.HideBottomTab())
        }

        @JvmStatic
        fun putCodedValue(code: Int, text: String, map: HashMap<String, CodedValue>, key: String) {
            map[key] = CodedValue(code, text)
        }

        @JvmStatic
        fun pathVHVr(builder: PathBuilder, y: Float, x: Float, dy: Float) {
            builder.verticalLineTo(y)
            builder.horizontalLineTo(x)
            builder.verticalLineToRelative(dy)
        }

        @JvmStatic
        fun pathHCloseMoveV(builder: PathBuilder, x: Float, moveX: Float, moveY: Float, y: Float) {
            builder.horizontalLineTo(x)
            builder.close()
            builder.moveTo(moveX, moveY)
            builder.verticalLineTo(y)
        }

        @JvmStatic
        fun appendScreenRooms(builder: StringBuilder, room: ScreenRoom, separator: String, otherRoom: ScreenRoom, suffix: String) {
            builder.append(room)
            builder.append(separator)
            builder.append(otherRoom)
            builder.append(suffix)
        }

        @JvmStatic
        fun copyUnmodifiable(map: HashMap<Any?, Any?>) {
            Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun pathHVH(builder: PathBuilder, x: Float, y: Float, x2: Float) {
            builder.horizontalLineTo(x)
            builder.verticalLineTo(y)
            builder.horizontalLineTo(x2)
        }

        @JvmStatic
        fun pathHrLinerH(builder: PathBuilder, dx: Float, lineDx: Float, lineDy: Float, x: Float) {
            builder.horizontalLineToRelative(dx)
            builder.lineToRelative(lineDx, lineDy)
            builder.horizontalLineTo(x)
        }

        @JvmStatic
        fun pathLinerVrClose(builder: PathBuilder, dx: Float, dy: Float, dy2: Float) {
            builder.lineToRelative(dx, dy)
            builder.verticalLineToRelative(dy2)
            builder.close()
        }

        @JvmStatic
        fun pathLineVH(builder: PathBuilder, lineX: Float, lineY: Float, y: Float, x: Float) {
            builder.lineTo(lineX, lineY)
            builder.verticalLineTo(y)
            builder.horizontalLineTo(x)
        }

        @JvmStatic
        fun pathHVHClose(builder: PathBuilder, x: Float, y: Float, x2: Float) {
            builder.horizontalLineTo(x)
            builder.verticalLineTo(y)
            builder.horizontalLineTo(x2)
            builder.close()
        }

        @JvmStatic
        fun pathVrHrLine(builder: PathBuilder, dy: Float, dx: Float, x: Float, y: Float) {
            builder.verticalLineToRelative(dy)
            builder.horizontalLineToRelative(dx)
            builder.lineTo(x, y)
        }

        @JvmStatic
        fun pathHLineH(builder: PathBuilder, x: Float, lineX: Float, lineY: Float, x2: Float) {
            builder.horizontalLineTo(x)
            builder.lineTo(lineX, lineY)
            builder.horizontalLineTo(x2)
        }

        @JvmStatic
        fun pathLinerVrH(builder: PathBuilder, dx: Float, dy: Float, dy2: Float, x: Float) {
            builder.lineToRelative(dx, dy)
            builder.verticalLineToRelative(dy2)
            builder.horizontalLineTo(x)
        }

        @JvmStatic
        fun ordinalOf(value: Int): Int {
            if (value == 0) {
                throw NullPointerException()
            }
            return value - 1
        }

        @JvmStatic
        fun firstOrdinals(count: Int): IntArray {
            val result = IntArray(count)
            System.arraycopy(ORDINAL_VALUES, 0, result, 0, count)
            return result
        }
    }
}
