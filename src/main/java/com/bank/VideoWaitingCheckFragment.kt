/*
 * Shows a closing screen whose title, description, image and button styling come from fragment
 * arguments, and both buttons finish the host activity. Onboarding progress is observed, so the
 * button label is reset on each update. The toolbar takes its top padding from the inset passed to
 * setToolbarTopMargin.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class VideoWaitingCheckFragment : BaseFragment2(R.layout.fragment_video_waiting_check) {

    private val binding by viewBinding(FragmentVideoWaitingCheckBinding::bind)

    private val viewModel by viewModel<OnboardingProgressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so updates stop arriving once the view is
        // destroyed.
        viewModel.progress.observe(viewLifecycleOwner) {
            setNextButtonText()
        }
        viewModel.subscribeOnboardingProgress()
        with(binding) {
            // The close button is disabled before finishing and re-enabled after 400 ms, blocking
            // repeat taps in between.
            ivClose.setOnClickListener { it ->
                it.disable()
                requireActivity().finish()
                it.postDelayed({ it.enable() }, 400L)
            }
            val designInfo: DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")
            if (designInfo != null) {
                with(binding) {
                    // Each style is applied only when present, and a null parsed color leaves that
                    // part of the default look untouched.
                    BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let {
                        btnAction.backgroundTintList = ColorStateList.valueOf(it)
                    }
                    BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let {
                        btnAction.setTextColor(it)
                    }
                    designInfo.buttonCornerRadius?.let {
                        // The radius is converted with scaleByDensity and then truncated to whole
                        // pixels by toInt.
                        btnAction.cornerRadius = scaleByDensity(resources, it).toInt()
                    }

                }
            }
            arguments?.getString("title")?.let {
                tvTitle.text = it
            }

            arguments?.getString("description")?.let {
                tvDescription.text = it
            }

            arguments?.getString("EXTRA_IMAGE")?.let {
                ivLogo.loadImage(url = it)
            }
            btnAction.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(
            top = top
        )
    }

    override fun setNextButtonText() {
        with(binding) {
            btnAction.text = getString(R.string.back_to_nortazo)
            btnAction.text = getString(R.string.onboard_error_close)
        }
    }

    companion object
}
