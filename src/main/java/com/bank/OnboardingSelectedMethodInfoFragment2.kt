/*
 * Shows the onboarding info screen for the photo step. It has two document rows with fixed texts
 * and images, a hidden third row, and back, close, take-photo and support controls. Each click
 * handler disables its view and enables it again 400 ms later, so rapid repeated taps are ignored.
 * Back and take-photo act only through flowHolder, whose fragment must be an AuthFragment.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingSelectedMethodInfoFragment2 : BaseFragment2(R.layout.fragment_onboarding_selected_method_info) {

    /**
     * Nothing here assigns it, and while it is null, back and take-photo clicks only run the
     * disable and enable cycle.
     */
    var flowHolder: FlowHolder? = null

    val binding by viewBinding(FragmentOnboardingSelectedMethodInfoBinding::bind)

    private val viewModel: OnboardingProgressViewModel by viewModel()

    /**
     * Fills all of the screen's static content, not just the button text.
     */
    override fun setNextButtonText() {
        binding.run {
            tvTitle.text = getString(R.string.onboarding_by_id_card_info_screen_title)
            ivFirstDescription.setImageResource(R.drawable.ic_passport_photo)
            tvFirstDescription.text = getString(R.string.onboarding_by_old_passport_info_screen_passport_page)

            ivSecondDescription.setImageResource(R.drawable.ic_document_photo)
            tvSecondDescription.text = getString(R.string.onboarding_by_old_passport_info_screen_ipn)

            ivThirdDescription.hide()
            tvThirdDescription.hide()

            btnTakePhoto.text = getString(R.string.onboarding_by_id_card_info_screen_button_text)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every progress emission rebinds the static texts and images, so setNextButtonText must stay
        // idempotent.
        viewModel.progress.observe(viewLifecycleOwner) {
            setNextButtonText()
        }
        viewModel.subscribeOnboardingProgress()

        binding.run {
            // Missing arguments or a missing key count as false, which hides the back arrow.
            if (arguments?.getBoolean("backstep") == true) {
                ivBack.show()
                ivBack.setOnClickListener { v ->
                    v.disable()
                    flowHolder?.let {
                        (it.fragment as AuthFragment).viewModel.rollBack()
                    }
                    v.postDelayed({
                        v.enable()
                    }, 400L)
                }
            } else {
                ivBack.hide()
            }
            ivClose.setOnClickListener { v ->
                v.disable()
                // Finishes the whole host activity, not only this fragment.
                requireActivity().finish()
                v.postDelayed({
                    v.enable()
                }, 400L)
            }
            btnTakePhoto.setOnClickListener { v ->
                v.disable()
                flowHolder?.let {
                    (it.fragment as AuthFragment).viewModel.showPermissionsScreen(it.photoPath)
                }
                v.postDelayed({
                    v.enable()
                }, 400L)
            }
            ivSupportLogo.setOnClickListener { v ->
                v.disable()
                showSupportDialog()
                v.postDelayed({
                    v.enable()
                }, 400L)
            }
        }
    }

    /**
     * Pads the toolbar container by the top system inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.apply {
            ViewUtils.applyInsets(clToolBar, top = topInset)
        }
    }

    companion object
}
