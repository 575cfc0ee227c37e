/*
 * Shows the onboarding screen for a failed video step. The title, description, image and
 * action-button styling come from fragment arguments, while the progress bars follow the view
 * model's onboarding progress. Close finishes the activity. The description and the action button
 * pass their taps to the host listener, so they do nothing until host is set.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoErrorFragment : BaseFragment2(R.layout.fragment_video_error) {

    /**
     * Set by the owner after creation; while it is null, taps on the description and the action
     * button are ignored.
     */
    var host: ContactVideoErrorListener? = null
    private val binding by viewBinding(FragmentVideoErrorBinding::bind)
    private val viewModel by viewModel<OnboardingProgressViewModel>()

    /**
     * Replaces the next-button label with the close text.
     */
    override fun setNextButtonText() {
        binding.btnAction.text = getString(R.string.onboarding_decline_screen_button_close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so progress is rendered only while the view
        // exists.
        viewModel.progress.observe(viewLifecycleOwner, ::renderProgressData)
        viewModel.subscribeOnboardingProgress()
        binding.ivClose.setOnClickListener { v ->
            ViewUtils.preventDoubleClick(v)
            requireActivity().finish()
            v.postDelayed({ ViewUtils.allowClick(v) }, 400)
        }
        // Each design colour is applied only if it parses; a missing design leaves the layout's
        // default button styling.
        val design: DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")
        if (design != null) {
            BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let {
                binding.btnAction.backgroundTintList = ColorStateList.valueOf(it)
            }
            BankUtils.parseColorOrNull(design.buttonTextColor)?.let {
                binding.btnAction.setTextColor(it)
            }
            // The corner radius is scaled by screen density and then truncated to whole pixels.
            design.buttonCornerRadius?.let { radius ->
                binding.btnAction.cornerRadius = resources.scaleByDensity(radius).toInt()
            }
        }
        arguments?.getString("title")?.let {
            binding.titleText.text = it
        }
        // A missing description keeps whatever text the layout already shows.
        arguments?.getString("description").let { description ->
            binding.tvDescription.let {
                if (description != null) {
                    it.text = description
                }
            }
        }
        arguments?.getString("EXTRA_IMAGE")?.let {
            binding.ivLogo.loadImage(it)
        }
        binding.tvDescription.setOnClickListener {
            host?.let { it.fragment.openBranchesAndAtms() }
        }
        binding.btnAction.setOnClickListener {
            host?.let { it.fragment.viewModel.goToPhoneScreen() }
        }
    }

    /**
     * The onboarding progress bars and stage title of the video step, in the design's base colour.
     */
    private fun renderProgressData(result: Result<OnboardingProgress>) {
        // Results without data are skipped; the design is read again from the arguments on every
        // emission to get the base colour.
        result.data?.let { onboardingProgress ->
            val design: DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, "waiting_for_video",
                onboardingProgress, BankUtils.parseColorOrNull(design?.baseColor)
            )
        }
    }

    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.applyInsets(top = inset)
    }

    companion object
}
