package ua.telviro.ui.favourites.fragments.common.images

import android.content.Context
import android.util.AttributeSet

import ua.telviro.ui.view.MKTextView

/**
 * Text cell of the wish list image strip (the "+n" counter), kept as square as the image cells
 * beside it.
 */
class SquareTextView : MKTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // As in SquareImageView: the height follows the measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        setMeasuredDimension(size, size)
    }
}
