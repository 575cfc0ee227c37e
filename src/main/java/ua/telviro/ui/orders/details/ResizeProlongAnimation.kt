/*
 * Resizes a view's height linearly over the given duration by rewriting its layout height on every
 * frame.
 */
package ua.telviro.ui.orders.details

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

// Animates the view height from startHeight to endHeight; note the target height comes first
class ResizeProlongAnimation(private val view: View, private val endHeight: Int, private val startHeight: Int, duration: Long) : Animation() {

    init {
        setDuration(duration)
    }

  /**
   * Tells the animation system that the view's bounds change on each frame.
   */
  override fun willChangeBounds(): Boolean {
        return true
    }

  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For startHeight 0, endHeight 200 and interpolatedTime 0.25 this gives 50; toInt drops
        // any fraction.
        val newHeight = startHeight + (endHeight - startHeight) * interpolatedTime
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight.toInt()
        view.requestLayout()
    }
}
