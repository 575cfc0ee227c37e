/*
 * Holds helpers that keep no state: an Rx error mapper, PathBuilder steps for vector shapes, a
 * Compose spacer, CameraX surface combination building, protobuf and Parcel sizing or writing, and
 * StringBuilder joins. The path helpers continue a builder started by startPathAt. Those returning
 * List<PathNode> end with close and return every node recorded so far. The Unit ones leave the
 * builder open for the next call.
 */
package unnamed

import android.os.Parcel
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.bank.BankUtils
import com.bank.SendCreditRequisitesFragment
import rx.functions.Func1
import ua.telviro.data.checkuot.CheckoutState

class DispatchHelper(
  private val kind: Int,
) : Func1<Any?, Any?> {
  /**
   * Casts the emitted error to Throwable? and passes it to CheckoutState.justNullObservableOnError
   * whatever the kind. A non-null value that is not a Throwable throws ClassCastException.
   */
  override fun call(value: Any?): Any? {
    return CheckoutState.justNullObservableOnError(value as Throwable?)
  }
  companion object {
    fun startPathAt(x: Float, y: Float): PathBuilder {
      val builder = PathBuilder()
      builder.moveTo(x, y)
      return builder
    }
    /**
     * From the current point it moves dy vertically, runs straight to absolute (x, y), then closes
     * to the subpath start. From (0,0) with dy 4 and (6,4), it traces (0,4), then (6,4), then back
     * to (0,0).
     */
    fun closeWithLineNodes(
      builder: PathBuilder,
      dy: Float,
      x: Float,
      y: Float,
    ): List<PathNode> {
      builder.verticalLineToRelative(dy)
      builder.lineTo(x, y)
      builder.close()
      return builder.nodes
    }
    fun closeWithLineAndNodes(
      builder: PathBuilder,
      x: Float,
      y: Float,
      toY: Float,
    ): List<PathNode> {
      builder.lineTo(x, y)
      builder.verticalLineTo(toY)
      builder.close()
      return builder.nodes
    }
    fun closeAndGetRelativeNodes(
      builder: PathBuilder,
      dy: Float,
      x: Float,
    ): List<PathNode> {
      builder.verticalLineToRelative(dy)
      builder.horizontalLineTo(x)
      builder.close()
      return builder.nodes
    }
    fun appendRelativeLineAndClose(
      builder: PathBuilder,
      dy: Float,
      x: Float,
      y: Float,
    ) {
      builder.verticalLineToRelative(dy)
      builder.lineTo(x, y)
      builder.close()
    }
    /**
     * Only the first horizontal step is relative to the current point; the later steps target
     * absolute coordinates.
     */
    fun closeWithZigzagNodes(
      builder: PathBuilder,
      dx: Float,
      y: Float,
      x: Float,
      toY: Float,
    ): List<PathNode> {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineTo(y)
      builder.horizontalLineTo(x)
      builder.verticalLineTo(toY)
      builder.close()
      return builder.nodes
    }
    fun closeWithRelativeLineNodes(
      builder: PathBuilder,
      dx: Float,
      dy: Float,
      x: Float,
      y: Float,
    ): List<PathNode> {
      builder.lineToRelative(dx, dy)
      builder.lineTo(x, y)
      builder.close()
      return builder.nodes
    }
    /**
     * Closing before moveTo makes (moveX, moveY) open a second subpath instead of extending the
     * first.
     */
    fun appendRelativeMoveAndClose(
      builder: PathBuilder,
      dx: Float,
      dy: Float,
      moveX: Float,
      moveY: Float,
    ) {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      builder.close()
      builder.moveTo(moveX, moveY)
    }
    /**
     * The close comes first, so the segments after it form a new subpath at (moveX, moveY) that
     * stays open.
     */
    fun closeAndMoveSegments(
      builder: PathBuilder,
      moveX: Float,
      moveY: Float,
      y: Float,
      dx: Float,
    ) {
      builder.close()
      builder.moveTo(moveX, moveY)
      builder.verticalLineTo(y)
      builder.horizontalLineToRelative(dx)
    }
    fun appendAlternatingSegments(
      builder: PathBuilder,
      y: Float,
      dx: Float,
      dy: Float,
      lastDx: Float,
    ) {
      builder.verticalLineTo(y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      builder.horizontalLineToRelative(lastDx)
    }
    fun closeAndMoveVertical(
      builder: PathBuilder,
      y: Float,
      moveX: Float,
      moveY: Float,
      toY: Float,
    ) {
      builder.verticalLineTo(y)
      builder.close()
      builder.moveTo(moveX, moveY)
      builder.verticalLineTo(toY)
    }
    fun appendVerticalHorizontalSegments(
      builder: PathBuilder,
      y: Float,
      dx: Float,
      toY: Float,
      lastDx: Float,
    ) {
      builder.verticalLineTo(y)
      builder.horizontalLineToRelative(dx)
      builder.verticalLineTo(toY)
      builder.horizontalLineToRelative(lastDx)
    }
    fun appendZigzagSegments(
      builder: PathBuilder,
      dx: Float,
      dy: Float,
      lastDx: Float,
    ) {
      builder.horizontalLineToRelative(dx)
      builder.verticalLineToRelative(dy)
      builder.horizontalLineToRelative(lastDx)
    }
    @Composable
    fun addVerticalSpacer(
      heightDp: Float,
      modifier: Modifier.Companion,
    ) {
      Spacer(modifier.height(heightDp.dp))
    }
    /**
     * Counts back from the end: offset 1 gives the last item and offset equal to size gives the
     * first. Offset 0 or above size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(
      offset: Int,
      list: List<*>,
    ): Any? = list.get(list.size - offset)
    fun throwNullCheckFailure(message: String): Nothing {
      // Always throws, as Compose's null-check failure does.
      throw IllegalStateException(message)
    }
    /**
     * Adds one (type, size) config to combination and appends next to list, then returns an empty
     * SurfaceCombination for the caller to fill.
     */
    fun addSurfaceCombination(
      type: SurfaceConfig.ConfigType,
      size: SurfaceConfig.ConfigSize,
      combination: SurfaceCombination,
      list: ArrayList<SurfaceCombination?>,
      next: SurfaceCombination,
    ): SurfaceCombination {
      combination.addSurfaceConfig(SurfaceConfig.create(type, size))
      list.add(next)
      return SurfaceCombination()
    }
    /**
     * Adds the varint length of value to three precomputed sizes. Value 300 takes 2 bytes, so with
     * sizes 1, 2 and 3 the result is 8; a negative value counts as 5 bytes.
     */
    fun sumSerializedSizes(
      value: Int,
      size1: Int,
      size2: Int,
      size3: Int,
    ): Int {
      val size32 = CodedOutputStream.computeUInt32SizeNoTag(value)
      return size32 + size1 + size2 + size3
    }
    /**
     * toString turns a null text into "null", so null adds 4 to base.
     */
    fun stringSerializedSize(
      base: Int,
      text: String?,
    ): Int = base + text.toString().length
    /**
     * Writes two ints, the tag and then 1 or 0, so a reader must take both in that order.
     */
    fun writeBooleanFlag(
      parcel: Parcel,
      tag: Int,
      flag: Boolean,
    ) {
      parcel.writeInt(tag)
      val bool32 = if (flag) {
        1
      } else {
        0
      }
      parcel.writeInt(bool32)
    }
    fun writeIntegerValue(
      parcel: Parcel,
      tag: Int,
      value: Int,
    ) {
      parcel.writeInt(tag)
      parcel.writeInt(value)
    }
    /**
     * Returns the builder's whole content, including anything appended earlier, and the builder
     * keeps the new text.
     */
    fun appendLongAndText(
      value: Long,
      text: String,
      builder: StringBuilder,
    ): String {
      builder.append(value)
      builder.append(text)
      return builder.toString()
    }
    fun appendObjectAndText(
      builder: StringBuilder,
      value: Any?,
      text: String,
    ): String {
      builder.append(value)
      builder.append(text)
      return builder.toString()
    }
    /**
     * The list goes in through its toString, so [a, b] with ';' adds "[a, b];".
     */
    fun appendListAndChar(
      builder: StringBuilder,
      list: ArrayList<*>,
      separator: Char,
    ): String {
      builder.append(list)
      builder.append(separator)
      return builder.toString()
    }
    /**
     * requireActivity throws IllegalStateException when no activity is attached, before anything
     * is copied. Otherwise text is copied to the clipboard and the resource string is returned.
     */
    fun getFragmentStringWithContext(
      fragment: SendCreditRequisitesFragment,
      message: String?,
      utils: BankUtils.Companion,
      text: String,
      resId: Int,
    ): String {
      val activity = fragment.requireActivity()
      utils.copyToClipboard(text, activity)
      return fragment.getString(resId)
    }
  }
}
