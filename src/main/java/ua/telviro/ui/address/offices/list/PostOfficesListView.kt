/*
 * A LinearLayout that lists available post branches in a RecyclerView and opens a details dialog
 * for a chosen branch. After inflation it injects its BaseActivity and fragment reference through
 * ViewScope, binds its child views, and installs an empty PostOfficeListAdapter. Callers then feed
 * it data with setAvailableBranches and move the list with scrollToPost; both need onFinishInflate
 * to have run first, because they read the lateinit binding and cast the adapter. User actions
 * leave the view as events sent through EventBus.postToUi.
 */
package ua.telviro.ui.address.offices.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostOfficeSearchListBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.offices.details.IPostDetailsCloseListener
import ua.telviro.ui.address.offices.details.PostDetailsDialogFragment
import ua.telviro.ui.address.offices.map.PostOfficesMapView
import ua.telviro.ui.address.offices.map.ViewScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

@StabilityInferred(parameters = 0)
class PostOfficesListView : LinearLayout {

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var basefragment: WeakReference<BaseFragment>

    private lateinit var binding: PostOfficeSearchListBinding

    private var checkedTypes: ArrayList<String> = ArrayList()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    /**
     * Shows the dialog on the activity's fragment manager, so baseActivity must already be
     * injected. When the dialog reports dismissal, a CloseDetailsDialog event is posted through
     * EventBus.postToUi.
     */
    fun branchInfoResponse(branchInfo: BranchInfo) {
        PostDetailsDialogFragment.newInstance(branchInfo, true).let {
            it.setCloseListener(object : IPostDetailsCloseListener {
                override fun dismiss() {
                    EventBus.postToUi(PostOfficesMapView.Companion.CloseDetailsDialog())
                }
            })
            it.show(baseActivity.supportFragmentManager, PostDetailsDialogFragment.TAG)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // If ViewScope gives no component for this context, injection is skipped and both @Inject
        // fields stay uninitialized.
        ViewScope.viewScope(context)?.inject(this)

        // Binding happens after super.onFinishInflate, once the inflated children exist to be
        // found.
        binding = PostOfficeSearchListBinding.bind(this)

        binding.openSearchStreet.setOnClickListener {
            EventBus.postToUi(OpenSearchStreetEvent())
        }
        binding.postOfficeListRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Starts with an empty list; the casts in scrollToPost and setAvailableBranches rely
            // on the adapter being this type.
            it.adapter = PostOfficeListAdapter(ArrayList())
            it.addItemDecorationFromDrawable(it.context, R.drawable.recycler_view_divider_2dp_margin_16dp)
        }
    }

    fun scrollToPost(branchInfo: BranchInfo?) {
        if (branchInfo == null) return
        val recyclerView = binding.postOfficeListRecyclerView
        val index = (recyclerView.adapter as PostOfficeListAdapter).getItemPosition(branchInfo)
        // A negative position from getItemPosition means the branch is not in the current list,
        // and the scroll is skipped.
        if (index >= 0) {
            recyclerView.layoutManager!!.scrollToPosition(index)
        }
    }

    /**
     * An empty list shows the empty-state message, but the adapter is still replaced, so old rows
     * are cleared. Any non-empty list hides that message.
     */
    fun setAvailableBranches(availableBranchesList: List<AvailableBranch>) {
        if (availableBranchesList.isEmpty()) {
            binding.emptyState.root.setMessage(resources.getString(R.string.address_empty_message))
            binding.emptyState.root.visibility = View.VISIBLE
        } else {
            binding.emptyState.root.visibility = View.GONE
        }
        binding.postOfficeListRecyclerView.let {
            (it.adapter as PostOfficeListAdapter).replaceWith(availableBranchesList)
            // After each replacement the list returns to the first item instead of keeping the old
            // scroll offset.
            it.layoutManager!!.scrollToPosition(0)
        }
    }

    fun setDsCheckedTypes(checkedTypes: ArrayList<String>) {
        // Keeps the caller's list instance itself, not a copy.
        this.checkedTypes = checkedTypes
    }

    companion object {
        val TAG: String = PostOfficesListView::class.java.simpleName

        /**
         * Carries no data; it is posted when openSearchStreet is tapped.
         */
        @StabilityInferred(parameters = 1)
        class OpenSearchStreetEvent
    }
}
