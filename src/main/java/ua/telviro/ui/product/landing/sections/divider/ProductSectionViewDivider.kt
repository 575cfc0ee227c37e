/*
 * Divider section on the product landing page. It is typed to the gallery section data but binds
 * nothing from it, and shown only writes a debug log line.
 */
package ua.telviro.ui.product.landing.sections.divider

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingSectionGallery
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection

class ProductSectionViewDivider
    : FrameLayout, BindProductLandingSection<ProductLandingSectionGallery> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun shown(){
        Log.d("PLandingView shown", "ProductSectionViewDivider")
    }

    // Every argument is ignored, so the view shows whatever it was inflated with.
    override fun onBindSection(section: ProductLandingSectionGallery, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
    }

}
