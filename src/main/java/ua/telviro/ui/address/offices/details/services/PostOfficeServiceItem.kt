/*
 * Renders one service row: once inflation finishes it binds its child views, and each bind call
 * sets the image from the label's PNG icon URL and shows the label text.
 */
package ua.telviro.ui.address.offices.details.services

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.map.branch_info.ServiceLabel
import ua.telviro.databinding.PostOfficeServiceHolderBinding

class PostOfficeServiceItem : FrameLayout {

    private lateinit var binding: PostOfficeServiceHolderBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(serviceLabel: ServiceLabel) {
        binding.postOfficeServiceImage.setImageUrl(serviceLabel.icon.png)
        binding.postOfficeServiceLabel.text = serviceLabel.label
    }

    override fun onFinishInflate() {
        // bind relies on this binding, so it may be called only once inflation has finished.
        super.onFinishInflate()
        binding = PostOfficeServiceHolderBinding.bind(this)
    }
}
