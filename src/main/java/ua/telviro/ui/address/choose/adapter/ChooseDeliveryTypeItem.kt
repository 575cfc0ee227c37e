/*
 * Card view that shows one delivery option's label and icon and decides what a tap does. Its view
 * binding is created in onFinishInflate, so bind works only on a card inflated from XML. A
 * "carrier" tap opens the address editor with that subtype preset, other subtypes go to the
 * callback, and both paths then request close.
 */
package ua.telviro.ui.address.choose.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.address.AvailableDelivery
import ua.telviro.databinding.ChooseDeliveryTypeHolderBinding
import ua.telviro.ui.profile.address.AddressEditFragment

class ChooseDeliveryTypeItem : CardView {
    /**
     * Stays unset if the card is built in code rather than inflated, so bind would then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChooseDeliveryTypeHolderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(
        availableDelivery: AvailableDelivery,
        iChooseDeliveryType: ChooseDeliveryTypeAdapter.Companion.IChooseDeliveryType
    ) {
        binding.deliveryTypeName.text = availableDelivery.label

        binding.deliveryTypeImageView.setImageUrl(availableDelivery.icon.png)

        // Replaces any earlier listener, so a recycled card keeps only its current entry's action.
        setOnClickListener {
            // Carrier delivery opens the address editor with the subtype preset
            if (availableDelivery.delivery_subtype == "carrier") {
                val address = Address()
                address.ds_subtype = availableDelivery.delivery_subtype
                AddressEditFragment.show(context, address)
            } else {
                iChooseDeliveryType.onDeliveryTypeClick(availableDelivery.delivery_subtype)
            }
            iChooseDeliveryType.close()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ChooseDeliveryTypeHolderBinding.bind(this)
    }
}
