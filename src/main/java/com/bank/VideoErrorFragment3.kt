/*
 * Shows the onboarding video error screen. When the view is created, it observes the progress
 * LiveData, starts the progress subscription and draws the progress bars on each result that
 * carries data. It also styles the action button from an optional DesignInfo argument and fills
 * the title, description and logo from arguments. Close finishes the activity. The action button
 * retries through the auth view model, which is reached via authComponentHolder.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoErrorFragment3 : BaseFragment(R.layout.fragment_video_error) {

    private val binding by viewBinding(FragmentVideoErrorBinding::bind)
    private val viewModel: OnboardingProgressViewModel by viewModel()

    /**
     * Must be set by the host, or tapping the action button does nothing.
     */
    var authComponentHolder: ContactFormVideoErrorListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        viewModel.progress.observe(viewLifecycleOwner, this::renderProgressData)
        viewModel.subscribeOnboardingProgress()

        // The close button is blocked before finishing and clickable again after 400 ms, so a
        // double tap cannot finish twice.
        binding.ivClose.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            requireActivity().finish()
            it.postDelayed({ ViewUtils.allowClick(it) }, 400L)
        }

        arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.let { design ->
            with(binding) {
                // A null or unparseable colour skips the tint, so the layout's default stays.
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let { color ->
                    btnAction.backgroundTintList = ColorStateList.valueOf(color)
                }
                BankUtils.parseColorOrNull(design.buttonTextColor)?.let { color ->
                    btnAction.setTextColor(color)
                }
                // The radius passes through scaleByDensity, then toInt truncates it toward zero.
                design.buttonCornerRadius?.let { radius ->
                    btnAction.cornerRadius = MiscUtils.scaleByDensity(resources, radius).toInt()
                }
            }
        }

        // A missing argument leaves the layout's own text or image.
        arguments?.getString("title")?.let {
            binding.titleText.text = it
        }
        arguments?.getString("description")?.let {
            binding.descriptionText.text = it
        }
        arguments?.getString("EXTRA_IMAGE")?.let {
            binding.ivLogo.loadImage(it)
        }
        binding.btnAction.setOnClickListener {
            authComponentHolder?.let { navigator ->
                val authViewModel = navigator.authFragment.viewModel
                // Launched in the auth view model's scope, not this fragment's, so the retry is
                // tied to that view model's lifetime.
                authViewModel.viewModelScope.launch { authViewModel.retry() }
            }
        }
    }

    override fun setNextButtonText() {
        binding.btnAction.text = this.getString(R.string.video_error_retry_button)
    }

    /**
     * The onboarding progress bars and stage title of the video step, in the design's base colour.
     */
    private fun renderProgressData(result: Result<OnboardingProgress>) {
        result.data?.let { onboardingProgress ->
            val design: DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, "waiting_for_video",
                onboardingProgress, BankUtils.parseColorOrNull(design?.baseColor)
            )
        }
    }

    override fun setToolbarTopMargin(insetTop: Int) {
        // Puts the toolbar below the top inset it receives.
        binding.clToolBar.applyMargins(top = insetTop)
    }

    companion object
}
