/*
 * Shows a branch's name and its delivery-type icon. Unless the details were opened from the map,
 * it also shows a map button that hides itself when clicked and posts a MapDetailsClick carrying
 * the branch on the UI event bus. Injection and the view-binding lookup both happen in
 * onFinishInflate, so bind works only on an inflated view whose injection succeeded.
 */
package ua.telviro.ui.address.offices.details.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import javax.inject.Inject

import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostOfficeDetailsAddressBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.offices.details.DetailsOpenFrom
import ua.telviro.ui.address.offices.map.ViewScope

class PostOfficeDetailsAddress : FrameLayout {

    @Inject
    lateinit var contentController: ContentController

    private lateinit var binding: PostOfficeDetailsAddressBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A null scope skips injection and leaves contentController unset for bind.
        ViewScope.viewScope(context)?.inject(this)

        binding = PostOfficeDetailsAddressBinding.bind(this)
    }

    fun bind(branchInfo: BranchInfo, detailsOpenFrom: DetailsOpenFrom) {
        with(binding) {
            branchAddress.text = branchInfo.name
            postOfficeAddressImage.setImageUrl(contentController.getDeliveryIconUrl(branchInfo.ds_subtype))
            // Opening from MAP hides the button. Any other source shows it and clears its selected
            // state, because a reused view may have hidden it on an earlier click.
            when(detailsOpenFrom) {
                DetailsOpenFrom.MAP -> postOfficeMapImage.visibility = View.GONE
                else -> {
                    postOfficeMapImage.isSelected = false
                    postOfficeMapImage.visibility = View.VISIBLE}
            }
            // Each bind replaces the listener, so a click always sends the branch from the latest
            // bind.
            postOfficeMapImage.setOnClickListener {
                postOfficeMapImage.visibility = View.GONE
                EventBus.postToUi(MapDetailsClick(branchInfo))
            }
        }
    }

    companion object {
        class MapDetailsClick(branchInfo: BranchInfo) : EventBus.Event<BranchInfo>(branchInfo)
        class MapDetailsSearchClick(branchInfo: BranchInfo) : EventBus.Event<BranchInfo>(branchInfo)
    }
}
