/*
 * Shows the same label and delivery icon as WarehouseMapView, without the tap handler, but
 * inflates its own layout. Every constructor inflates WarehouseViewBinding into this view, so
 * binding is usable right after construction. contentController is set only in onFinishInflate,
 * which runs when the view is inflated from XML.
 */
package ua.telviro.ui.address.delivery.warehouse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import javax.inject.Inject
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.databinding.WarehouseViewBinding
import ua.telviro.ui.address.ViewScope

class WarehouseView: FrameLayout {

    @Inject
    lateinit var contentController: ContentController

    lateinit var binding: WarehouseViewBinding

    constructor(context: Context) : super(context) {
        // With attachToParent set to true, the inflated children are added to this FrameLayout
        // directly.
        binding = WarehouseViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WarehouseViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = WarehouseViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind reads contentController whenever ds_subtype is non-null, so this injection must
        // have run by then.
        ViewScope.viewScope(context).inject(this)
    }

    fun bind(address: Address) {
        with(binding) {
            // A label that is null or "" skips this block and leaves the text view as the layout
            // defined it.
            address.address_label?.takeIf { it.isNotEmpty() }?.let {
                deliveryAddressTextView.visibility = View.VISIBLE
                deliveryAddressTextView.text = address.address_label
            }

            address.ds_subtype?.let { deliveryType ->
                deliveryTypeImageView.setImageUrl(contentController.getDeliveryIconUrl(deliveryType))
            }
        }
    }
}
