/*
 * Shows the re-identification error step as a fragment whose title, text, big image and buttons
 * are packed into its arguments by newInstance. Once the view exists it observes the fragment's
 * own DesignViewModel on the view lifecycle, passes only successful designs to handleDesign, and
 * then starts the design subscription. It also reaches the activity-scoped
 * ReIdentificationViewModel that the hosting activity drives.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.domain.model.onSuccess
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bank.ArgsBundleWriter
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.ReIdentificationViewModel
import com.bank.creditdnepr.databinding.FragmentErrorReidentificationBinding
import com.bank.domain.model.design.Design
import com.bank.ViewUtils
import com.bank.setArgs
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorReidentificationFragment : BaseFragment2(R.layout.fragment_error_reidentification) {

    companion object {
        /**
         * Every argument may be null; they are written in the order title, text, imageBig,
         * buttons.
         */
        fun newInstance(
            title: String?,
            text: String?,
            imageBig: String?,
            buttons: List<Parcelable>?
        ): ErrorReidentificationFragment {
            return ErrorReidentificationFragment().apply {
                setArgs(
                    ArgsBundleWriter(
                        title,
                        text,
                        imageBig,
                        buttons
                    )
                )
            }
        }
    }

    private val binding by viewBinding(FragmentErrorReidentificationBinding::bind)
    /**
     * Scoped to the activity, so this is the same ReIdentificationViewModel instance that
     * ReIdentificationActivity observes.
     */
    val reIdentificationViewModel by activityViewModel<ReIdentificationViewModel>()
    /**
     * Scoped to this fragment, so it is a separate instance from the activity's DesignViewModel.
     */
    private val designViewModel by viewModel<DesignViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so design updates stop arriving once the
        // fragment's view is destroyed.
        designViewModel.designState.observe(viewLifecycleOwner) { it.onSuccess(::handleDesign) }
        designViewModel.subscribeDesignRoom()
    }

    private fun handleDesign(design: Design) {
    }

    /**
     * Applies the top inset as the top margin of the fragment's own scroll view.
     */
    override fun setToolbarTopMargin(y: Int) {
        ViewUtils.applyTopMargins(binding.svScrollView, y)
    }
}
