/*
 * Draws an indeterminate spinner with a CircularProgressDrawable, or a replacement drawable while
 * one is set. The tint comes from the mk_mpb_progressTint attribute and defaults to mk_green. Size
 * changes resize both drawables, and visibility starts or stops only the built-in one. Both
 * drawables use this view as their callback, and verifyDrawable accepts them, so their
 * invalidations redraw the view.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import ua.telviro.R
import ua.telviro.utils.ResourcesUtils

open class MKMaterialProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val mDrawable: CircularProgressDrawable

    /**
     * Drawn instead of the built-in circle while set; null goes back to the circle.
     */
    private var mIndeterminateDrawable: Drawable? = null

    init {
        var color = ResourcesUtils.getColor(context, R.color.mk_green)
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MKMaterialProgressBar, 0, 0)
            try {
                // Recycling in finally releases the typed array even if reading the color throws.
                color = array.getColor(R.styleable.MKMaterialProgressBar_mk_mpb_progressTint, color)
            } finally {
                array.recycle()
            }
        }
        mDrawable = CircularProgressDrawable(color, 10f)
        mDrawable.callback = this
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        (mIndeterminateDrawable ?: mDrawable).draw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Both drawables fill the whole view from its top-left corner.
        mDrawable.setBounds(0, 0, w, h)
        mIndeterminateDrawable?.setBounds(0, 0, w, h)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Only the built-in circle follows visibility; a replacement Animatable keeps running
        // until it is replaced.
        if (visibility == View.VISIBLE) {
            mDrawable.start()
        } else {
            mDrawable.stop()
        }
    }

    /**
     * Shows the given drawable in place of the circle (an Animatable one runs while it is set); the
     * previous one is stopped and released. Null stops it and shows the circle again.
     */
    fun setIndeterminateDrawable(drawable: Drawable?) {
        val previous = mIndeterminateDrawable
        if (previous is Animatable) previous.stop()
        // Clearing the callback stops the old drawable from invalidating this view.
        previous?.callback = null

        mIndeterminateDrawable = drawable
        if (drawable != null) {
            drawable.callback = this
            // Before layout, width and height are 0; onSizeChanged later sets the real bounds.
            drawable.setBounds(0, 0, width, height)
            if (drawable is Animatable) drawable.start()
        }
        invalidate()
    }

    fun setColor(color: Int) {
        mDrawable.setColor(color)
    }

    fun startAnimation() {
        mDrawable.start()
    }

    public override fun verifyDrawable(who: Drawable): Boolean {
        // Identity checks match only the two current drawables, so invalidations from a drawable
        // that has been replaced are passed to super.
        return who === mDrawable || who === mIndeterminateDrawable || super.verifyDrawable(who)
    }
}
