/*
 * Draws one branch row: its title, a delivery icon fetched through ContentController, and an
 * attention mark for warehouses that cannot be selected. Injection and view binding both happen
 * when inflation finishes, so bind must come after that. Each bind records the branch it shows,
 * and the icon callback and click listener both act for that branch.
 */
package ua.telviro.ui.address.offices.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import javax.inject.Inject
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.databinding.PostOfficeSearchHolderBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.offices.map.ViewScope

class PostOfficeListItem : FrameLayout {

    private lateinit var binding: PostOfficeSearchHolderBinding

    @Inject
    lateinit var contentController: ContentController

    private var boundBranch: AvailableBranch? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // contentController is set only if a scope exists for this context; without one, bind
        // throws on the uninitialized field.
        ViewScope.viewScope(context)?.inject(this)
        binding = PostOfficeSearchHolderBinding.bind(this)
    }

    fun bind(availableBranch: AvailableBranch) {
        binding.branchTitle.text = availableBranch.text
        boundBranch = availableBranch
        // The icon URL arrives by callback; on a recycled row a late answer for the branch bound
        // before is ignored.
        contentController.getDeliveryIconUrlWithCallback(
                availableBranch.ds_subtype,
                object : ContentController.IGetDeliveryIconUrlCallback {
                    override fun get(url: String?) {
                        // Compares by reference, so even an equal branch object bound later makes
                        // this answer stale.
                        if (boundBranch !== availableBranch) return
                        binding.postOfficeImage.setImageUrl(url)
                    }
                })
        // The warning is shown only when the warehouse is known and explicitly not selectable
        if (availableBranch.warehouseAddress != null && availableBranch.warehouseAddress!!.can_select == false) {
            binding.postOfficeAttention.visibility = VISIBLE
        } else {
            binding.postOfficeAttention.visibility = GONE
        }
        // Each bind replaces the listener, so a click posts the id of the branch bound last.
        this.setOnClickListener {
            EventBus.postToUi(PostOfficeListAdapter.Companion.PostOfficeClick(availableBranch.id))
        }
    }
}
