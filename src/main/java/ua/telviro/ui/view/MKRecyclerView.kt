/*
 * RecyclerView that passes each size change to a listener held in an OnSizeChangedListener.Impl.
 * Before all children are detached, it recycles the drawing-cache bitmaps of ImageViews anywhere
 * in its child tree.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

open class MKRecyclerView : RecyclerView {
    private val mSizeChangedImpl = OnSizeChangedListener.Impl()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {}
    /**
     * Recycling runs before super, because once the children are detached they can no longer be
     * reached through getChildAt.
     */
    override fun detachAllViewsFromParent() {
        recycleBitmaps(this)
        super.detachAllViewsFromParent()
    }

    /**
     * Forwarded only after super has handled the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mSizeChangedImpl.onSizeChanged(w, h, oldw, oldh)
    }

    fun setOnSizeChangedListener(sizeChangedListener: OnSizeChangedListener?) {
        mSizeChangedImpl.setOnSizeChangedListener(sizeChangedListener)
    }

    companion object {
        /**
         * Walks the child tree depth-first. Views that are neither a ViewGroup nor an ImageView
         * are skipped, and an ImageView whose drawingCache is null is left alone.
         */
        fun recycleBitmaps(viewGroup: ViewGroup) {
            val size = viewGroup.childCount
            for (i in 0 until size) {
                val v = viewGroup.getChildAt(i)
                if (v is ViewGroup) {
                    recycleBitmaps(v)
                } else if (v is ImageView) {
                    if (v.drawingCache != null) {
                        val b = v.drawingCache
                        b?.recycle()
                    }
                }
            }
        }
    }
}
