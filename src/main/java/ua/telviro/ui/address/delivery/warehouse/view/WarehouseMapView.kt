/*
 * Shows an Address's label and delivery-type icon, and navigates back when tapped. The view
 * expects to be inflated from XML: onFinishInflate injects contentController and binds the
 * already-inflated children. bind relies on both, so it must be called only after inflation
 * finishes.
 */
package ua.telviro.ui.address.delivery.warehouse.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import javax.inject.Inject
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.databinding.WarehouseViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.ViewScope

class WarehouseMapView: FrameLayout {

    @Inject
    lateinit var contentController: ContentController

    lateinit var binding: WarehouseViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        // bind(this) wraps the children already inflated from the layout and creates no views.
        binding = WarehouseViewBinding.bind(this)
    }

    fun bind(address: Address) {
        with(binding) {
            // A null or empty label leaves the text view's visibility and text as the layout set
            // them.
            address.address_label?.takeIf { it.isNotEmpty() }?.let {
                deliveryAddressTextView.visibility = View.VISIBLE
                deliveryAddressTextView.text = address.address_label
            }

            // With a null ds_subtype the icon is left unchanged.
            address.ds_subtype?.let { deliveryType ->
                deliveryTypeImageView.setImageUrl(contentController.getDeliveryIconUrl(deliveryType))
            }
        }

        // A tap anywhere on the view navigates back
        setOnClickListener {
            // The click is ignored once the hosting activity reports itself destroyed.
            if (!BaseActivity.isActivityDestroyed(context)) {
                BaseActivity.get(context).onBackPressed()
            }
        }
    }
}
