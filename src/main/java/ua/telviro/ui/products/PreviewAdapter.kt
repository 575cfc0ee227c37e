/*
 * Builds the preview page views for a product image pager on top of AbsPreviewAdapter. Only the
 * page at currentPosition is given its URL, so other pages get a null URL. Only page 0 reports
 * image loading to the weakly held listener. onRemoveView clears that listener again.
 */
package ua.telviro.ui.products

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.ui.view.WidthBasedImageView
import ua.telviro.utils.ImageUtils

class PreviewAdapter(
    ctx: Context,
    imageUrls: List<String>,
    onImageLoadListener: ImageUtils.MKImageLoadListener?
) : AbsPreviewAdapter(ctx, imageUrls) {

    private var currentPosition = 0
    private val onImageLoadListenerRef: WeakReference<ImageUtils.MKImageLoadListener?> =
        WeakReference(onImageLoadListener)

    fun addItems(imageUrls: List<String>) {
        (items as MutableList<String>?)?.addAll(imageUrls)
        notifyDataSetChanged()
    }

    override fun getImageView(inflater: LayoutInflater, item: String?, position: Int): View {
        val image = inflater.inflate(R.layout.item_product_preview_item, null) as WidthBasedImageView
        image.useProductSizeTable = true
        // A page other than the selected one gets a null URL, so changing the selection via
        // setSelectedPosition affects only views built after the change.
        image.setImageUrl(if (currentPosition == position) item else null, position)
        image.loadListener = if (position == 0) onImageLoadListenerRef.get() else null
        return image
    }

    override fun getYouTubeView(inflater: LayoutInflater, url: Uri?): View {
        // Video URLs get an empty placeholder view.
        return View(ctx)
    }

    override fun onRemoveView(view: View) {
        val image = view as? WidthBasedImageView
        image?.loadListener = null
    }

    fun setSelectedPosition(index: Int) {
        currentPosition = index
    }
}
