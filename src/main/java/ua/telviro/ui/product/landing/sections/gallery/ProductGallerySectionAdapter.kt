/*
 * Turns a list of gallery items into ProductGalleryItem cells. It picks one of three layouts when
 * each cell is created and opens an image preview when a cell is tapped. onCreateViewHolder
 * chooses the layout from fullWidthProductImage and a tablet check. onBindViewHolder binds one
 * item and gives it a click callback that starts the preview with every item's src, the tapped
 * position and a Share built from productKey.
 */
package ua.telviro.ui.product.landing.sections.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.bank.ApiMarker

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.gallery.GalleryItem
import ua.telviro.ui.product.Share
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.preview.ProductImagePreviewActivity
import ua.telviro.utils.DeviceUtils

@ApiMarker
@StabilityInferred(parameters = 0)
class ProductGallerySectionAdapter constructor(
    private val productGalleryList: List<GalleryItem>,
    private val productKey: String,
    private val fullWidthProductImage: Boolean,
) : RecyclerView.Adapter<ProductGallerySectionAdapter.ProductGalleryHolder>() {
    class ProductGalleryHolder(val productGalleryItem: ProductGalleryItem) :
        RecyclerView.ViewHolder(productGalleryItem)

    override fun getItemCount(): Int = productGalleryList.size

    override fun onBindViewHolder(holder: ProductGalleryHolder, position: Int) {
        holder.productGalleryItem.bind(productGalleryList[position],
            object : ProductGalleryItem.IOnImageClick {
                override fun click() {
                    val context = holder.productGalleryItem.context
                    ProductImagePreviewActivity.start(
                        context,
                        productGalleryList.map {
                            it.src
                        },
                        "",
                        position,
                        createShare(holder.productGalleryItem.context, productKey),
                        false,
                        productKey
                    )
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGalleryHolder {
        val inflater = LayoutInflater.from(parent.context)
        var view = if (fullWidthProductImage) {
            // Each layout must have a ProductGalleryItem as its root, or this cast throws
            // ClassCastException.
            inflater.inflate(R.layout.product_landing_section_gallery_item, parent, false) as ProductGalleryItem
        } else {
            inflater.inflate(R.layout.product_landing_section_gallery_item_old, parent, false) as ProductGalleryItem
        }

        // The tablet check runs after the width choice and overrides it, so tablets always get the
        // tab layout whatever fullWidthProductImage says.
        if (DeviceUtils.isTabletInProductCart(parent.context)) {
            view = inflater.inflate(R.layout.product_landing_section_gallery_tab, parent, false) as ProductGalleryItem
        }
        return ProductGalleryHolder(view)
    }

    private fun createShare(
        context: Context,
        productKey: String,
    ): Share {
        // productKey fills the first argument of the share text and also serves as the analytics
        // item id. The source comes from ProductLandingFragment's companion.
        return Share().apply {
            text = context.resources.getString(
                R.string.text_share_product,
                productKey,
                ""
            )
            analyticItemId = productKey
            source = ProductLandingFragment.Companion.source.list
        }
    }
}
