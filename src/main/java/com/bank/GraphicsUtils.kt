/*
 * Stateless static helpers, most of which add fixed sequences of move, line and close commands to
 * a Compose PathBuilder. Only createVerticalPath and createStepPath create a builder. The others
 * continue from the builder's current point, so the caller threads one builder through several
 * helpers, and the call order fixes the shape. The helpers that return nodes return every command
 * added so far, not just their own. The rest handle hashing, button-color parsing, image tinting,
 * string assembly and building a module from a fragment graph.
 */
package com.bank

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.view.AppPasswordRepeatView
import com.bank.domain.model.design.Design
import kotlin.jvm.internal.Intrinsics
import okio.Path
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment

object GraphicsUtils {

    /**
     * Takes the Dp hash, adds seed, then multiplies; if the Dp hash were 10, seed 3 and multiplier
     * 31, the result is 403, and Int overflow wraps silently.
     */
    @JvmStatic
    fun combineHash(value: Float, seed: Int, multiplier: Int): Int {
        val hash1 = Dp(value).hashCode()
        return (hash1 + seed) * multiplier
    }

    /**
     * horizontalEndX is a relative width, not an x coordinate; for (0, 0, 10, 5) the path runs
     * (0,0) to (0,10) to (5,10).
     */
    @JvmStatic
    fun createVerticalPath(startX: Float, startY: Float, verticalEndY: Float, horizontalEndX: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.verticalLineTo(verticalEndY)
        builder.horizontalLineToRelative(horizontalEndX)
        return builder
    }

    /**
     * Mixes relative and absolute steps; for (2, 2, 3, -1, 10) the path runs (2,2), (5,2), (5,1),
     * (10,1).
     */
    @JvmStatic
    fun createStepPath(startX: Float, startY: Float, rightOffset: Float, upOffset: Float, finalRight: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.horizontalLineToRelative(rightOffset)
        builder.verticalLineToRelative(upOffset)
        builder.horizontalLineTo(finalRight)
        return builder
    }

    /**
     * Returns the formatter's nullable result unchanged, so callers must handle null.
     */
    @JvmStatic
    fun parseButtonColor(design: Design, formatter: BankUtils.Companion): Int? = formatter.parseColorOrNull(design.buttonColor)

    /**
     * startHorizontal is an offset from the current point, while verticalStart and endX are
     * absolute coordinates.
     */
    @JvmStatic
    fun horizontalStepPath(pathBuilder: PathBuilder, startHorizontal: Float, verticalStart: Float, endX: Float) {
        pathBuilder.horizontalLineToRelative(startHorizontal)
        pathBuilder.verticalLineTo(verticalStart)
        pathBuilder.horizontalLineTo(endX)
    }

    /**
     * Both horizontal steps are relative; the vertical steps are absolute for midY and relative
     * for returnY.
     */
    @JvmStatic
    fun zigzagPath(pathBuilder: PathBuilder, offsetX: Float, midY: Float, endOffsetX: Float, returnY: Float) {
        pathBuilder.horizontalLineToRelative(offsetX)
        pathBuilder.verticalLineTo(midY)
        pathBuilder.horizontalLineToRelative(endOffsetX)
        pathBuilder.verticalLineToRelative(returnY)
    }

    /**
     * The color is resolved with the password view's context, not the image view's; a single-value
     * ColorStateList gives the same tint in every state.
     */
    @JvmStatic
    fun tintImageWithColor(view: AppPasswordRepeatView, colorResId: Int, imageView: ImageView) {
        val tint = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorResId))
        ImageViewCompat.setImageTintList(imageView, tint)
    }

    /**
     * close() draws back to the start of the current subpath, so the returned nodes end with a
     * close command.
     */
    @JvmStatic
    fun closeVerticalPath(pathBuilder: PathBuilder, offsetY: Float, offsetX: Float, startVertical: Float): List<PathNode> {
        // Only startVertical is an absolute y; the other two are relative offsets.
        pathBuilder.verticalLineToRelative(offsetY)
        pathBuilder.horizontalLineToRelative(offsetX)
        pathBuilder.verticalLineTo(startVertical)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * Closes the current subpath, then starts a new one at (closeX, closeY) and draws to the
     * absolute x lineToX.
     */
    @JvmStatic
    fun moveAfterClose(pathBuilder: PathBuilder, lineToY: Float, closeX: Float, closeY: Float, lineToX: Float) {
        pathBuilder.verticalLineTo(lineToY)
        pathBuilder.close()
        pathBuilder.moveTo(closeX, closeY)
        pathBuilder.horizontalLineTo(lineToX)
    }

    /**
     * The vertical target and the diagonal end point are both absolute.
     */
    @JvmStatic
    fun closeDiagonalPath(pathBuilder: PathBuilder, verticalHeight: Float, lineToX: Float, lineToY: Float): List<PathNode> {
        pathBuilder.verticalLineTo(verticalHeight)
        pathBuilder.lineTo(lineToX, lineToY)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * Ends with a relative vertical step, so the final y is lineToY plus verticalDelta.
     */
    @JvmStatic
    fun lineThenHorizontal(pathBuilder: PathBuilder, lineToX: Float, lineToY: Float, horizontalTo: Float, verticalDelta: Float) {
        pathBuilder.lineTo(lineToX, lineToY)
        pathBuilder.horizontalLineTo(horizontalTo)
        pathBuilder.verticalLineToRelative(verticalDelta)
    }

    /**
     * The second relative line is measured from the end of the first, not from the original point.
     */
    @JvmStatic
    fun closeTwoLines(pathBuilder: PathBuilder, deltaX: Float, deltaY: Float, finalLineLength: Float, finalDeltaY: Float) {
        pathBuilder.lineToRelative(deltaX, deltaY)
        pathBuilder.lineToRelative(finalLineLength, finalDeltaY)
        pathBuilder.close()
    }

    /**
     * Starts a new subpath without closing the previous one, so any open subpath stays open.
     */
    @JvmStatic
    fun moveVerticalHorizontal(pathBuilder: PathBuilder, startX: Float, startY: Float, verticalLength: Float, horizontalLength: Float) {
        pathBuilder.moveTo(startX, startY)
        pathBuilder.verticalLineToRelative(verticalLength)
        pathBuilder.horizontalLineTo(horizontalLength)
    }

    /**
     * horizontalLength is relative, verticalLength is an absolute y, and the diagonal is relative
     * to the point reached.
     */
    @JvmStatic
    fun horizontalVerticalDiagonal(pathBuilder: PathBuilder, horizontalLength: Float, verticalLength: Float, diagX: Float, diagY: Float) {
        pathBuilder.horizontalLineToRelative(horizontalLength)
        pathBuilder.verticalLineTo(verticalLength)
        pathBuilder.lineToRelative(diagX, diagY)
    }

    /**
     * The first pair is an offset from the current point, while (startX, startY) is an absolute
     * point reached before closing.
     */
    @JvmStatic
    fun closeLineTo(pathBuilder: PathBuilder, targetX: Float, targetY: Float, startX: Float, startY: Float) {
        pathBuilder.lineToRelative(targetX, targetY)
        pathBuilder.lineTo(startX, startY)
        pathBuilder.close()
    }

    /**
     * All three steps are relative, each measured from the end of the one before.
     */
    @JvmStatic
    fun verticalHorizontalDiagonal(pathBuilder: PathBuilder, verticalStart: Float, horizontalStart: Float, verticalDeltaX: Float, verticalDeltaY: Float) {
        pathBuilder.verticalLineToRelative(verticalStart)
        pathBuilder.horizontalLineToRelative(horizontalStart)
        pathBuilder.lineToRelative(verticalDeltaX, verticalDeltaY)
    }

    /**
     * Closes at the absolute y lineToTarget, then opens a new subpath with a relative vertical
     * step.
     */
    @JvmStatic
    fun closeAndMoveVertical(pathBuilder: PathBuilder, lineToTarget: Float, moveToX: Float, moveToY: Float, moveVertical: Float) {
        pathBuilder.verticalLineTo(lineToTarget)
        pathBuilder.close()
        pathBuilder.moveTo(moveToX, moveToY)
        pathBuilder.verticalLineToRelative(moveVertical)
    }

    /**
     * Despite the names, moveX is used as an absolute y and moveY as an absolute x.
     */
    @JvmStatic
    fun closeHorizontalTail(pathBuilder: PathBuilder, endX: Float, endY: Float, moveX: Float, moveY: Float) {
        pathBuilder.lineToRelative(endX, endY)
        pathBuilder.verticalLineTo(moveX)
        pathBuilder.horizontalLineTo(moveY)
        pathBuilder.close()
    }

    /**
     * Two relative steps, then an absolute line, then close.
     */
    @JvmStatic
    fun closeAbsoluteLine(pathBuilder: PathBuilder, verticalDelta: Float, horizontalDelta: Float, lineToX: Float, lineToY: Float): List<PathNode> {
        pathBuilder.verticalLineToRelative(verticalDelta)
        pathBuilder.horizontalLineToRelative(horizontalDelta)
        pathBuilder.lineTo(lineToX, lineToY)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * The result is prefix followed by the path's string form.
     */
    @JvmStatic
    fun appendPath(path: Path, prefix: String): String {
        val builder = StringBuilder(prefix)
        builder.append(path)
        return builder.toString()
    }

    /**
     * Returns the builder so callers can keep appending; (5, "n=", "a", "b", "c") gives "n=5abc".
     */
    @JvmStatic
    fun buildString(value: Int, prefix: String, first: String, second: String, third: String): StringBuilder {
        val sb = StringBuilder(prefix)
        sb.append(value).append(first).append(second).append(third)
        return sb
    }

    /**
     * The relative line ends at the current point plus (startX, startY) before the subpath closes.
     */
    @JvmStatic
    fun closeRelativeLine(pathBuilder: PathBuilder, startX: Float, startY: Float): List<PathNode> {
        pathBuilder.lineToRelative(startX, startY)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * The horizontal step is relative to the end of the relative line.
     */
    @JvmStatic
    fun closeRelativeLineHorizontal(pathBuilder: PathBuilder, startX: Float, startY: Float, moveTo: Float): List<PathNode> {
        pathBuilder.lineToRelative(startX, startY)
        pathBuilder.horizontalLineToRelative(moveTo)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * parent is only checked for null; the graph is taken from child through BaseFragment.get, not
     * from parent.
     */
    @JvmStatic
    fun fromParentGraph(parent: Fragment?, paramName: String, child: Fragment): AppModule.Builder? {
        // Fails with the caller's parameter name when the parent fragment is null.
        Intrinsics.checkNotNullParameter(parent, paramName)
        val graph = BaseFragment.get(child).fragmentGraph()
        return AppModule.Builder.fromParent(graph)
    }
}
