/*
 * Hosts the office details view in a bottom sheet and keeps a bottom button layout at the visible
 * bottom of the sheet. After inflation the sheet starts hidden. The details view reports its
 * content height, which sets the peek height, capped at half of this view's height. Each height
 * report and each slide moves the button. setBranchInfo fills in content and collapses the sheet,
 * and reaching the hidden state posts a close event on the UI event bus.
 */
package ua.telviro.ui.address.offices.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostDetailsContainerViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.offices.map.PostOfficesMapView

class PostDetailsContainerView : CoordinatorLayout {

    lateinit var binding: PostDetailsContainerViewBinding
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Half of the root height in pixels. It is zero until the first layout, and it is recomputed
     * on each height report.
     */
    private var maxPeekHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Binding and sheet setup wait for inflation so the child views exist. Every member that reads
     * sheetBehavior must run after this, since it is lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PostDetailsContainerViewBinding.bind(this)
        initDetailsDialog()
    }

    private fun initDetailsDialog() {

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.postDetails)
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)

        // If the view is already measured, half its height is taken now. Otherwise a one-shot
        // layout listener, which removes itself on first call, takes it.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            maxPeekHeight = binding.root.height / 2
        } else {
            binding.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    maxPeekHeight = binding.root.height / 2
                }
            })
        }

        binding.bottomSheet.postDetails.setIGetPostDetailsHeight(object :
            PostDetailsView.IGetPostDetailsHeight {
            // Example with a 2000 px root, so the limit is 1000. While the peek is still automatic
            // the behavior reports PEEK_HEIGHT_AUTO (-1), so a 1400 px report gives a peek of
            // 1000. A later 400 px report is below 1000 and gives 400.
            override fun getHeight(height: Int) {
                maxPeekHeight = binding.root.height / 2
                if (height < sheetBehavior.peekHeight) {
                    sheetBehavior.setPeekHeight(height)
                } else {
                    sheetBehavior.setPeekHeight(min(maxPeekHeight, height))
                }
                moveButtonToBottom()
            }
        })

        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    EventBus.postToUi(PostOfficesMapView.Companion.CloseDetailsDialog())
                }
            }

            // A negative offset means the sheet is between collapsed and hidden, so the button
            // stays at its collapsed spot. Otherwise it follows the sheet top. Example: root 2000,
            // sheet top 1200, button 120, padding 40 gives y = 800 - 160 = 640.
            override fun onSlide(view: View, v: Float) {
                val bottomY = binding.root.height - binding.bottomSheet.postDetails.top
                val bottomButtonY = if (v < 0) {
                    val peek = sheetBehavior.peekHeight
                    peek - binding.bottomSheet.bottomLayout.height - binding.bottomSheet.bottomPadding.height
                } else {
                    bottomY - binding.bottomSheet.bottomLayout.height - binding.bottomSheet.bottomPadding.height
                }
                animateBottomButton(bottomButtonY.toFloat())
            }
        })
    }

    private fun moveButtonToBottom() {
        val peek = sheetBehavior.peekHeight
        val bottomButtonY = peek - binding.bottomSheet.bottomLayout.height - binding.bottomSheet.bottomPadding.height
        animateBottomButton(bottomButtonY.toFloat())
    }

    /**
     * A zero duration makes the move take effect at once instead of animating.
     */
    private fun animateBottomButton(animateTo: Float) {
        binding.bottomSheet.bottomLayout
            .animate()
            .y(animateTo)
            .setDuration(0)
            .start()
    }

    /**
     * Reading this before onFinishInflate throws, since sheetBehavior is lateinit.
     */
    val isHidden: Boolean
        get() = sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN

    fun setStateCollapsed() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun setStateHidden() {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Both data arguments may be null; they are handed on to the details view as they are, between
     * two collapses of the sheet.
     */
    fun setBranchInfo(
        branchInfo: BranchInfo?,
        warehouseAddress: WarehouseAddress?,
        detailsOpenFrom: DetailsOpenFrom,
        detailsType: DetailsType,
        country: String?
    ) {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.bottomSheet.postDetails.setInfo(branchInfo, warehouseAddress, detailsOpenFrom, detailsType, country)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
