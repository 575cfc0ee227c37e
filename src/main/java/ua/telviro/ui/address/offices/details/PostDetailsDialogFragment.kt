/*
 * Shows a branch's details in a bottom sheet dialog. newInstance puts the branch and an
 * opened-from-list flag in the arguments, and these are read back once the view is created to fill
 * the schedule, service list and photo gallery. The binding is inflated in onCreateDialog, which
 * the dialog fragment runs before onCreateView, so onCreateView can return that binding's root. On
 * show, the peek is set to half the screen and a bottom button layout is placed, then moved on
 * every slide. An optional close listener is told about cancel and dismiss.
 */
package ua.telviro.ui.address.offices.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostDetailsDialogFragmentBinding
import ua.telviro.ui.address.offices.details.gallery.PostOfficeGalleryAdapter
import ua.telviro.ui.address.offices.details.hint.PostOfficeHintAdapter
import ua.telviro.ui.address.offices.details.rules.PostOfficeRulesAdapter
import ua.telviro.ui.address.offices.details.services.PostOfficeServiceAdapter

class PostDetailsDialogFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = PostDetailsDialogFragment::class.java.simpleName
        const val BRANCH_INFO: String = "branch_info"
        const val IS_FROM_LIST: String = "is_from_list"
        class ClosePostDetailsDialog

        /**
         * The branch is stored as a Parcelable argument, so it is restored with the fragment's
         * arguments when the fragment is recreated.
         */
        fun newInstance(
            branchInfo: BranchInfo,
            isFromList: Boolean
        ): PostDetailsDialogFragment {
            val fragment = PostDetailsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(BRANCH_INFO, branchInfo)
            bundle.putBoolean(IS_FROM_LIST, isFromList)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: PostDetailsDialogFragmentBinding
    /**
     * Optional: when it was never set, cancel and dismiss skip the notification instead of
     * throwing.
     */
    lateinit var iPostDetailsCloseListener: IPostDetailsCloseListener

    fun setCloseListener(iPostDetailsCloseListener: IPostDetailsCloseListener) {
        this.iPostDetailsCloseListener = iPostDetailsCloseListener
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or a touch outside; the close
     * button goes through dismiss instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (this::iPostDetailsCloseListener.isInitialized) iPostDetailsCloseListener.dismiss()
    }

    override fun dismiss() {
        super.dismiss()

        if (this::iPostDetailsCloseListener.isInitialized) iPostDetailsCloseListener.dismiss()
    }

    /**
     * binding already exists here because onCreateDialog ran first. A touch outside the sheet
     * cancels the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.officeDetailsAppbar.elevation = 0F

        initDialog()
        setInfo()
    }

    /**
     * Clearing the dim flag leaves the screen behind the sheet undimmed.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = PostDetailsDialogFragmentBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    private fun initDialog() {
        // Sizing runs in the show listener, so it applies each time the dialog is shown. If no
        // view with id bottom_sheet is found, nothing is sized.
        dialog?.let { dialog ->
            dialog.setOnShowListener {
                val dialogBottom = it as BottomSheetDialog

                dialogBottom.findViewById<View>(R.id.bottom_sheet)?.also { bottomSheet ->
                    val sheet = dialogBottom.behavior
                    // Example: a 2400 px screen gives a 1200 px peek, and with a 100 px button
                    // layout its y starts at 1200 - 200 = 1000. Layout is requested two levels up
                    // so the new peek takes effect.
                    sheet.setPeekHeight(resources.displayMetrics.heightPixels / 2)
                    bottomSheet.parent.parent.requestLayout()
                    binding.bottomLayout.y =
                        (resources.displayMetrics.heightPixels / 2 - binding.bottomLayout.height * 2).toFloat()
                    dialogBottom.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        // Recomputed from the sheet's top on every slide. The button is kept two
                        // of its own heights above bottomSheet.height - top.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            val bottomY = bottomSheet.height - bottomSheet.top
                            binding.bottomLayout.y =
                                (bottomY - binding.bottomLayout.height * 2).toFloat()
                        }

                        // Required by the abstract callback; state changes need no handling here.
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int
                        ) {

                        }
                    })
                }
            }
        }

        // A scrollY above zero means content has moved under the appbar, so it gets a shadow. Back
        // at the top, the appbar is flat again.
        binding.detailsDialogContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) binding.officeDetailsAppbar.elevation = 14F
            else binding.officeDetailsAppbar.elevation = 0F
        }

        binding.closeDialog.setOnClickListener {
            dismiss()
        }

        binding.saveAddress.setOnClickListener {

        }
    }

    /**
     * Nothing is shown when the arguments or the parcelled branch are missing. Otherwise every
     * section is filled from the same branch.
     */
    fun setInfo() {
        if (arguments != null) {
            requireArguments().getParcelable<BranchInfo>(BRANCH_INFO)?.also {
                setAddress(it)
                setSchedules(it)
                setServices(it)
                setGallery(it)
            }
        }
    }

    /**
     * postOfficesGalleryRecyclerView is a ViewPager2, as TabLayoutMediator requires, and nested
     * scrolling is turned off on its inner RecyclerView. The tab row stays hidden while the
     * mediator still links it to the pager. With a null or empty photo, the whole gallery
     * container is hidden.
     */
    private fun setGallery(branchInfo: BranchInfo) {
        binding.run {
            if (!branchInfo.photo.isNullOrEmpty()) {
                postOfficesGalleryRecyclerView.adapter = PostOfficeGalleryAdapter(arrayListOf(branchInfo.photo))
                (postOfficesGalleryRecyclerView.children.firstOrNull { it is RecyclerView } as? RecyclerView)?.let {
                    it.isNestedScrollingEnabled = false
                }
                postOfficesGalleryTab.visibility = View.GONE
                TabLayoutMediator(
                    postOfficesGalleryTab,
                    postOfficesGalleryRecyclerView
                ) { _, _ -> }.attach()
            } else {
                postOfficesGalleryContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The service list is built straight from service_labels and does not scroll by itself.
     */
    private fun setServices(branchInfo: BranchInfo) {
        binding.run {
            postOfficesServicesRecyclerView.apply {
                setNestedScrolling(this)
                adapter = PostOfficeServiceAdapter(branchInfo.service_labels)
            }
        }
    }

    private fun setHints() {
        binding.run {
            postOfficesRulesRecyclerView.apply {
                setNestedScrolling(this)
                adapter = PostOfficeHintAdapter(arrayListOf("1"))
            }
        }
    }

    private fun setRules() {
        binding.run {
            postOfficesHintsRecyclerView.apply {
                setNestedScrolling(this)
                adapter = PostOfficeRulesAdapter(arrayListOf("1", "1", "1", "1"))
            }
        }
    }

    /**
     * Sets up a vertical linear list with nested scrolling off, so the enclosing scroll container
     * moves it. Fixed size means adapter changes do not re-measure the list.
     */
    private fun setNestedScrolling(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
    }

    private fun setAddress(branchInfo: BranchInfo) {
        val isFromList = arguments?.getBoolean(IS_FROM_LIST) ?: return


    }

    /**
     * The schedule section binds the whole branch object.
     */
    private fun setSchedules(branchInfo: BranchInfo) {
        binding.run {
            schedule.postOfficeAddressDetails.bind(branchInfo)
        }
    }

    private fun stopOutsideClick() {
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.also {
            it.setOnClickListener(null)
        }
    }
}
