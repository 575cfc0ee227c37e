/*
 * Fills the layout with the not-a-client title, descriptions and close label. onViewCreated makes
 * the close button post a successful PhoneScreen result to the shared AuthViewModel's
 * authScreenResult. The close button is blocked from repeat taps for 400 ms. The toolbar is padded
 * down by the top inset it is given.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PhoneScreen
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.updatePadding

class UnavailableOnboardingFragment : BaseFragment(R.layout.fragment_unavailable_onbording_new_design) {
    private val binding by viewBinding(FragmentUnavailableOnbordingNewDesignBinding::bind)
    /**
     * Koin's sharedViewModel scopes this AuthViewModel to the activity, so other screens using it
     * see the result posted here.
     */
    private val viewModel: AuthViewModel by sharedViewModel()


    override fun setNextButtonText() {
        with(binding) {
            tvTitle.text = getString(R.string.block_onbording_screen_you_not_a_client)
            tvDescription.text = getString(R.string.block_onbording_screen_you_not_a_client_description_1)
            tvSecondDescription.text = getString(R.string.block_onbording_screen_you_not_a_client_description_2)
            btnClose.text = getString(R.string.onboarding_decline_screen_button_close)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            it.disable()
            viewModel.authScreenResult.value = Result.success(PhoneScreen("phone"))
            it.postDelayed({ it.enable() }, 400L)
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    companion object
}
