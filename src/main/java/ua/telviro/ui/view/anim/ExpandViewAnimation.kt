/*
 * Animates a view's layout height linearly from startHeight to endHeight over the given duration.
 */
package ua.telviro.ui.view.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandViewAnimation(view: View, targetHeight: Int, startHeight2: Int, duration: Long) : Animation() {

    val endHeight: Int

    val startHeight: Int

    val view: View

    init {
        this.view = view;
        startHeight = startHeight2
        endHeight = targetHeight
        setDuration(duration)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Example: start 100, end 300 and interpolated time 0.5 give height 200. requestLayout
        // applies the new height on each frame.
        view.layoutParams.height = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true;
    }

}
