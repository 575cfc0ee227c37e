/*
 * Holds an Rx error mapper plus helpers that keep no state, for vector paths, linear mapping,
 * StringBuilder work, CameraX combination lists and Compose replace groups. A path is started by
 * startPathHorizontal or startPathLineRelative, or an existing builder is passed in.
 * closeWithCurveNodes and closeWithZigzagLineNodes close the path and return every node recorded.
 * The other path helpers return nothing and leave the builder open for further calls.
 */
package unnamed

import androidx.camera.core.impl.SurfaceCombination
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import rx.functions.Func1
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.landing.loader.LandingLoader

class InterpolatorHelper(
  private val kind: Int,
) : Func1<Any?, Any?> {
  /**
   * Kind 7 maps the error through CheckoutState.justNullObservable, and every other kind falls
   * through to LandingLoader.supplierErrorFallback. A non-null value that is not a Throwable
   * throws ClassCastException.
   */
  override fun call(value: Any?): Any? {
    val throwable = value as Throwable?
    when (kind) {
      7 -> return CheckoutState.justNullObservable(throwable)
    }
    return LandingLoader.supplierErrorFallback(throwable)
  }
  companion object {
    fun checkAndCreateBuilder(
      value: String,
      message: String,
    ): java.lang.StringBuilder = StringBuilder()
    /**
     * Starts at (x, y), steps dx horizontally, then goes to absolute toY, leaving the path open.
     */
    fun startPathHorizontal(
      x: Float,
      y: Float,
      dx: Float,
      toY: Float,
    ): PathBuilder {
      val builder = PathBuilder()
      builder.moveTo(x, y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineTo(toY)
      return builder
    }
    fun startPathLineRelative(
      x: Float,
      y: Float,
      toX: Float,
      dx: Float,
      dy: Float,
    ): PathBuilder {
      val builder = PathBuilder()
      builder.moveTo(x, y)
      builder.horizontalLineTo(toX)
      builder.lineToRelative(dx, dy)
      return builder
    }
    fun appendRelativeCurveAndClose(
      builder: PathBuilder,
      dy: Float,
      lineDx: Float,
      lineDy: Float,
      toY: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.lineToRelative(lineDx, lineDy)
      builder.verticalLineTo(toY)
      builder.close()
    }
    /**
     * getName gives the binary name, so a nested class appears with '$', as in Outer$Inner.
     */
    fun appendClassName(
      type: Class<*>,
      builder: StringBuilder,
      suffix: String,
    ) {
      builder.append(type.getName())
      builder.append(suffix)
    }
    fun appendVerticalCurveSegments(
      builder: PathBuilder,
      dy: Float,
      x: Float,
      y: Float,
      toX: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.lineTo(x, y)
      builder.horizontalLineTo(toX)
    }
    fun appendMixedVerticalSegments(
      builder: PathBuilder,
      dy: Float,
      x: Float,
      y: Float,
      toX: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.horizontalLineTo(x)
      builder.verticalLineTo(y)
      builder.horizontalLineTo(toX)
    }
    fun closeWithCurveNodes(
      builder: PathBuilder,
      y: Float,
      lineX: Float,
      lineY: Float,
      toX: Float,
    ): List<PathNode> {
      builder.verticalLineTo(y)
      builder.lineTo(lineX, lineY)
      builder.horizontalLineTo(toX)
      builder.close()
      return builder.nodes
    }
    /**
     * Closing before moveTo makes (moveX, moveY) start a new subpath rather than extend the closed
     * one.
     */
    fun closeAndMoveRelativeHorizontal(
      builder: PathBuilder,
      dy: Float,
      dx: Float,
      moveX: Float,
      moveY: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.horizontalLineToRelative(dx)
      builder.close()
      builder.moveTo(moveX, moveY)
    }
    fun appendHorizontalVerticalSegments(
      builder: PathBuilder,
      x: Float,
      y: Float,
      dx: Float,
      dy: Float,
    ) {
      builder.horizontalLineTo(x)
      builder.verticalLineTo(y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
    }
    fun closeWithZigzagLineNodes(
      builder: PathBuilder,
      dx: Float,
      dy: Float,
      x: Float,
      y: Float,
    ): List<PathNode> {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      builder.horizontalLineTo(x)
      builder.verticalLineTo(y)
      builder.close()
      return builder.nodes
    }
    fun appendAlternatingRelativeSegments(
      builder: PathBuilder,
      dy: Float,
      dx: Float,
      lastDy: Float,
      x: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(lastDy)
      builder.horizontalLineTo(x)
    }
    fun closeAndMoveHorizontal(
      builder: PathBuilder,
      dx: Float,
      moveX: Float,
      moveY: Float,
    ) {
      builder.horizontalLineToRelative(dx)
      builder.close()
      builder.moveTo(moveX, moveY)
    }
    /**
     * Maps value linearly. With value 5, start 2, scale 3 and offset 1, the result is (5 - 2) * 3
     * + 1 = 10.
     */
    fun interpolateLinear(
      value: Float,
      start: Float,
      scale: Float,
      offset: Float,
    ): Float = (value - start) * scale + offset
    /**
     * Long arithmetic wraps on overflow with no error, so a large value times factor can come back
     * negative.
     */
    fun scaleLongSum(
      value: Long,
      factor: Long,
      first: Long,
      second: Long,
    ): Long = value * factor + first + second
    /**
     * Appends combination itself, then returns a fresh empty SurfaceCombination for the caller to
     * fill.
     */
    fun addCombinationToList(
      list: ArrayList<SurfaceCombination?>,
      combination: SurfaceCombination,
    ): SurfaceCombination {
      list.add(combination)
      return SurfaceCombination()
    }
    fun newBuilderWith(text: String): StringBuilder = java.lang.StringBuilder().append(text)
    fun closeAndMoveRelativeVertical(
      builder: PathBuilder,
      moveX: Float,
      moveY: Float,
      dy: Float,
    ) {
      builder.close()
      builder.moveTo(moveX, moveY)
      builder.verticalLineToRelative(dy)
    }
    /**
     * capacity only sizes the starting buffer; longer input still fits because the builder grows.
     */
    fun concatFourStrings(
      capacity: Int,
      first: String,
      second: String,
      third: String,
      fourth: String,
    ): String = StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
    /**
     * Builds a new string with prefix first and leaves the passed builder unchanged, so "ab" with
     * prefix "x" gives "xab".
     */
    fun prependToBuilder(
      builder: java.lang.StringBuilder,
      prefix: String,
    ): String {
      val sb = StringBuilder(prefix)
      sb.append(builder)
      return sb.toString()
    }
    fun appendVerticalLineAndClose(
      builder: PathBuilder,
      y: Float,
      lineX: Float,
      lineY: Float,
    ) {
      builder.verticalLineTo(y)
      builder.lineTo(lineX, lineY)
      builder.close()
    }
    fun appendHorizontalZigzagAndClose(
      builder: PathBuilder,
      x: Float,
      dy: Float,
      toX: Float,
    ) {
      builder.horizontalLineTo(x)
      builder.verticalLineToRelative(dy)
      builder.horizontalLineTo(toX)
      builder.close()
    }
    /**
     * Ends the current replace group before starting one under key, which keeps groups balanced;
     * the caller must end this new group later. The result is the slot's remembered value, or
     * Composer.Empty when nothing has been stored there yet.
     */
    fun rememberReplaceGroupValue(
      composer: Composer,
      key: Int,
    ): Any? {
      composer.endReplaceGroup()
      composer.startReplaceGroup(key)
      return composer.rememberedValue()
    }
  }
}
