/*
 * Shows one BranchInfo in a bottom sheet. newInstance stores it in the arguments bundle, and
 * setInfo reads it back after the view exists. onCreateDialog must inflate the binding before
 * onCreateView returns its root. Both dismissing and cancelling notify the close listener, but
 * only if setCloseListener was called.
 */
package ua.telviro.ui.address.offices.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostDetailsDialogFragment2Binding

@StabilityInferred(parameters = 0)
class PostDetailsDialogFragment2 : BottomSheetDialogFragment() {

    lateinit var binding: PostDetailsDialogFragment2Binding

    companion object {
        val TAG = PostDetailsDialogFragment2.Companion::class.simpleName

        const val BRANCH_INFO = "branch_info"
        const val IS_FROM_LIST = "is_from_list"

        /**
         * Putting branchInfo into the arguments, not a field, lets it survive fragment recreation.
         */
        fun newInstance(branchInfo: BranchInfo): PostDetailsDialogFragment2 {
            val fragment = PostDetailsDialogFragment2()
            val bundle = Bundle()
            bundle.putParcelable(BRANCH_INFO, branchInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each lookup is null-safe because the dialog, its window or the touch_outside view may be
     * absent.
     */
    private fun stopOutsideClick() {
        val window = dialog?.window
        val butt1 = window?.decorView?.findViewById<View>(R.id.touch_outside)
        butt1?.setOnClickListener(null)
    }

    override fun dismiss() {
        super.dismiss()
        // Callers may never call setCloseListener, and reading an unset lateinit throws, hence the
        // check.
        if (::iPostDetailsCloseListener.isInitialized) {
            iPostDetailsCloseListener.dismiss()
        }
    }

    /**
     * Cancelling by back press or outside tap does not go through dismiss(), so the listener is
     * notified here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::iPostDetailsCloseListener.isInitialized) {
            iPostDetailsCloseListener.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so binding is ready there.
        binding = PostDetailsDialogFragment2Binding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An outside tap cancels the sheet, which reaches onCancel.
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInfo()
    }

    lateinit var iPostDetailsCloseListener: IPostDetailsCloseListener

    fun setCloseListener(iPostDetailsCloseListener: IPostDetailsCloseListener) {
        this.iPostDetailsCloseListener = iPostDetailsCloseListener
    }

    fun setInfo() {
        arguments?.let {
            // The surrounding let ensures arguments exist, so requireArguments will not throw
            // here.
            val branchInfo = requireArguments().getParcelable<BranchInfo>(BRANCH_INFO)

        }
    }
}
