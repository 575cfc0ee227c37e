/*
 * Animates a view's layout height between two values, with the duration capped at 500 ms.
 */
package ua.telviro.ui.product.landing.sections.properties

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(var view: View, val endHeight: Int, var startHeight: Int, duration: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Grows or shrinks linearly from startHeight at time 0 to endHeight at time 1; endHeight
        // is the first constructor argument.
        view.layoutParams.height = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

    init {
        this.duration = if (duration > 500) 500.toLong() else duration.toLong()
    }
}
