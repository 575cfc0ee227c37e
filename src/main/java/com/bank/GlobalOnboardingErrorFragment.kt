/*
 * Shows the onboarding error screen. setNextButtonText fills the description and close-button text
 * from string resources. If the arguments carry an error message it replaces the title. Close
 * finishes the host activity. The toolbar's top margin is set by the base class through
 * setToolbarTopMargin.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.rebbix.telviro.R

class GlobalOnboardingErrorFragment : BaseFragment2(R.layout.fragment_global_onboarding_error) {
    override fun setNextButtonText() {
        with(binding) {
            tvDescription.text = getString(R.string.global_onboarding_error_screen_description)
            btnClose.text = getString(R.string.onboarding_decline_screen_button_close)
        }
    }

    private val binding by viewBinding(FragmentGlobalOnboardingErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        // If there are no arguments or no such key, the title defined in the layout stays.
        val errorMesage = arguments?.getString("error_message")
        if (errorMesage != null) {
            this.binding.tvTitle.text = errorMesage
        }


        binding.btnClose.setOnClickListener {
            // This ends the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object
}
