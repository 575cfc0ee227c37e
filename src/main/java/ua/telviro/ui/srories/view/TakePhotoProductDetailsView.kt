/*
 * A card that inflates its product-details layout into itself in every constructor and shows the
 * product chosen for the take-photo screen. Its fields are injected in onFinishInflate through
 * ViewScope. The view is registered with EventBus only while it is attached. setProductInfo reads
 * the product from StoryController and fills in its name and image.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

class TakePhotoProductDetailsView : androidx.cardview.widget.CardView {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.take_photo_product_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.take_photo_product_details_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.take_photo_product_details_view, this)
    }

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var storyController: StoryController

    /**
     * Paired with unregistration in onDetachedFromWindow, so the view is registered only while it
     * is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * The lateinit fields are set only here, so calling setProductInfo before this point throws
     * UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * When the controller returns null, nothing changes. Otherwise the container is made visible,
     * and the first image is passed to the image view, or null when the list is null or empty.
     */
    fun setProductInfo() {
        storyController.getProductDetailsForTakePhotoScreen()?.let {
            findViewById<View>(R.id.details_container_view).visibility = View.VISIBLE
            findViewById<MKTextView>(R.id.details_product_name).text = it.full_name
            val view = findViewById<MKImageView>(R.id.details_product_image)
            view.setImageUrl(it.images?.firstOrNull())

        }
    }

    companion object {
        private const val TAG = "TakePhotoProductDetailsView"
    }
}
