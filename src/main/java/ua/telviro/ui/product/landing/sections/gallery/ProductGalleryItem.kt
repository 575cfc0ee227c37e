/*
 * Shows one gallery image inside an inflated frame and forwards taps on the whole frame to a
 * callback supplied by the caller. onFinishInflate must run before bind, because bind reads the
 * binding that it creates.
 */
package ua.telviro.ui.product.landing.sections.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.entities.api2.product.sections.gallery.GalleryItem
import ua.telviro.databinding.ProductLandingSectionGalleryItemBinding

@StabilityInferred(parameters = 0)
class ProductGalleryItem : FrameLayout {
    interface IOnImageClick {
        fun click()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    lateinit var binding: ProductLandingSectionGalleryItemBinding

    fun bind(galleryItem: GalleryItem, iOnImageClick: IOnImageClick) {
        binding.productGalleryImage.useProductSizeTable = true
        binding.productGalleryImage.setImageUrl(galleryItem.src)
        // setOnClickListener holds a single listener, so rebinding a recycled cell replaces the
        // earlier callback instead of adding another.
        setOnClickListener {
            iOnImageClick.click()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionGalleryItemBinding.bind(this)
    }
}
