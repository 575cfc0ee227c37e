/*
 * Shows one order product's image, name and quantity, and opens that product's page on click. The
 * binding is created in onFinishInflate, so bind may only be called after inflation. On click the
 * product's id and list position are passed on in a Source tagged as a BNPL order product.
 */
package ua.telviro.ui.bnpl.profile.details.view.products

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplOrderProduct
import ua.telviro.databinding.BnplProductViewBinding
import ua.telviro.navigation.Navigation

class BnplProductView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int) : super(context, attributeSet, styleAttr)

    lateinit var binding: BnplProductViewBinding

    @SuppressLint("SetTextI18n")
    fun bind(bnplOrderProduct: BnplOrderProduct, position: Int) {
        binding.run {
            // The image is reloaded only when none was loaded or the URL changed, so rebinding the
            // same product keeps the current image.
            if (productImage.originImageUrl.isNullOrEmpty() || productImage.originImageUrl != bnplOrderProduct.product_image) {
                productImage.setImageUrl(bnplOrderProduct.product_image)
            }
            productName.text = bnplOrderProduct.product_name
            // A quantity of 3 shows as "x 3".
            productsCount.text = "x ${bnplOrderProduct.product_quantity}"

            setOnClickListener {
                // Each bind sets a new listener, so the click always uses the product and position
                // from the latest bind.
                Navigation.showProduct(
                    context,
                    bnplOrderProduct.product_key,
                    0,
                    null,
                    Source(
                        Source.SourceList.BNPL_ORDER,
                        Source.SourcePlace.PRODUCT,
                        "${bnplOrderProduct.product_id}",
                        position,
                        null
                    )
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplProductViewBinding.bind(this)
    }
}
