/*
 * Pager adapter that builds one full-size TouchImageView per URL. Only the page marked current
 * loads its image when created, so pages made beside it stay empty until selected. The activity
 * keeps currentPage in step through setSelectedPage and loads or clears already-built views
 * itself. A confirmed single tap outside the drawn bitmap finishes the host activity.
 */
package ua.telviro.ui.product.preview

import android.app.Activity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup


import java.lang.ref.WeakReference

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.BasePagerAdapter

class ProductImagesAdapter(
    private val activity: Activity,
    imageUrls: List<String>,
    private val skipRebuilding: Boolean
) : BasePagerAdapter<String>(activity, imageUrls.orEmpty()) {

    /**
     * Starts at 0, so the first page loads its image before any selection event arrives.
     */
    private var currentPage = 0
    override fun getView(position: Int, inflater: LayoutInflater): View {
        val imageView = TouchImageView(activity).apply {
            skipUrlRebuild = skipRebuilding
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            pageIndex = position
            if (currentPage == position) {
                loadUrl(this@ProductImagesAdapter[position])
            }
            // The listener answers confirmed single taps, even though it is stored in
            // onDoubleTapListener.
            onDoubleTapListener = OutsideClickListener(this)
        }
        return imageView
    }

    override fun onRemoveView(view: View) {}

    fun setSelectedPage(index: Int) {
        currentPage = index
    }

    class OutsideClickListener(imageView: TouchImageView) :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Held weakly; once the view is gone, taps are left unconsumed.
         */
        private val imageViewRef: WeakReference<TouchImageView>
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val imageView: TouchImageView? = imageViewRef.get()
            if (imageView != null) {
                val bounds = imageView.bitmapPositionInsideImageView
                // A tap inside the bitmap returns false so the view can still handle it; a tap
                // outside ends the activity and consumes the event.
                if (!bounds.contains(e.x, e.y)) {
                    val activity = BaseActivity.get(imageView.context)
                    activity?.finish()
                    return true
                }
            }
            return false
        }

        init {
            imageViewRef = WeakReference(imageView)
        }
    }

}
