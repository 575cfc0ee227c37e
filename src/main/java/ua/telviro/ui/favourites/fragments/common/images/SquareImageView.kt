/*
 * An MKImageView that is always square: it measures as its parent class does, then sets the height
 * to the measured width, so a 120px-wide slot becomes 120x120.
 */
package ua.telviro.ui.favourites.fragments.common.images

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.ui.view.MKImageView

@StabilityInferred(parameters = 1)
class SquareImageView : MKImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This must run first so that measuredWidth holds the value from the current pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        setMeasuredDimension(size, size)
    }
}
