/*
 * Drives the dialog_success_limit_reduced layout. On view creation it observes the design LiveData
 * and subscribes to design updates. Both the Done button and system back go to closeDialog.
 * Closing calls goBack on the activity-scoped view model, then finishes the host activity with
 * RESULT_OK and an extra asking it to close.
 */
package com.bank

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThemeFragment : BaseFragment2(com.rebbix.telviro.R.layout.dialog_success_limit_reduced) {
    private val binding by viewBinding(DialogSuccessLimitReducedBinding::bind)

    private val closeViewModel: CancelLimitViewModel by activityViewModel()

    private val limitViewModel: DesignViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            limitViewModel.design.observe(viewLifecycleOwner, this@ThemeFragment::bind)
            limitViewModel.subscribeDesignRoom()
            btnDone.setOnClickListener { ViewUtils.debounceClick(it); closeDialog(); it.postDelayed({ ViewUtils.enableView(it) }, 400) }
        }

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. Because it is enabled from the start, it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(
            true) {
            override fun handleOnBackPressed() {
                closeDialog()
            }
        })
    }

    private fun bind(design: Any?) {
    }

    private fun closeDialog() {
        closeViewModel.goBack()
        requireActivity().setResult(RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
        requireActivity().finish()
    }

    override fun setToolbarTopMargin(topMargin: Int) {

    }

    companion object

}
