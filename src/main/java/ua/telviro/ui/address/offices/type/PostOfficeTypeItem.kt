package ua.telviro.ui.address.offices.type

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveryItem
import ua.telviro.databinding.PostOfficeTypeHolderBinding

class PostOfficeTypeItem : CardView {
    private lateinit var binding: PostOfficeTypeHolderBinding

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Must be called after onFinishInflate, which creates the binding.
     */
    fun bind(availableDeliveryItem: AvailableDeliveryItem, isChecked: Boolean) {
        binding.postOfficeName.isSelected = isChecked
        binding.postOfficeName.setText(availableDeliveryItem.label)
        val icon = availableDeliveryItem.icon
        if (icon == null) {
            // The image is hidden until an item with an icon is bound.
            binding.postOfficeImage.visibility = GONE
        } else {
            // The image is shown again on every bind, but reloaded only when the URL differs from
            // the one already loaded, which avoids reloading on each rebind.
            binding.postOfficeImage.visibility = VISIBLE
            if (binding.postOfficeImage.originImageUrl != icon.png) {
                binding.postOfficeImage.setImageUrl(icon.png)
            }
        }
        // Both the card and the name carry the selected state, so selector drawables on either
        // follow the check.
        this.isSelected = isChecked
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PostOfficeTypeHolderBinding.bind(this)
    }
}
