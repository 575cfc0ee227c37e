/*
 * Size-change callback plus Impl, a holder that forwards each call to the single listener set, or
 * drops it when none is set.
 */
package ua.telviro.ui.view

interface OnSizeChangedListener {

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)

    class Impl {

        private var mSizeChangedListener: OnSizeChangedListener? = null

        fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            mSizeChangedListener?.onSizeChanged(w, h, oldw, oldh)
        }

        fun setOnSizeChangedListener(listener: OnSizeChangedListener?) {
            mSizeChangedListener = listener
        }
    }
}
