package com.bank

import android.os.Bundle
import android.view.View
import com.rebbix.telviro.R

/**
 * Status screen of the cash credit flow (documents signed, waiting for permission, cancelled):
 * shows the title, description and image the server sent for the step; the button closes the flow.
 */
class StatusFragment : BaseFragment2(R.layout.fragment_waiting_check_documents) {

    private val binding by viewBinding(FragmentWaitingCheckDocumentsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A status screen waits for nothing, so the progress bar is never shown.
            progressBar.hide()
            arguments?.getString(EXTRA_TITLE)?.let { tvTitle.text = it }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { tvDescription.text = it }
            arguments?.getString(EXTRA_IMAGE)?.let { ivLogo.load(it) }
            // Back is offered only for a back step; otherwise the arrow is hidden.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                ivBack.hide()
            }
            ivClose.setOnClickListener { requireActivity().finish() }
            btnClose.setOnClickListener { requireActivity().finish() }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object {
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        private const val EXTRA_STEP = "EXTRA_STEP"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"

        fun newInstance(
            isBackStep: Boolean?,
            step: String?,
            title: String?,
            description: String?,
            image: String?,
        ) = StatusFragment().apply {
            setArgs({
                isBackStep?.let { putBoolean(EXTRA_IS_BACK_STEP, it) }
                putString(EXTRA_STEP, step)
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_IMAGE, image)
            })
        }
    }
}
