/*
 * Shows the onboarding decline screen, filling the title, description, logo and close-button
 * styling from optional fragment arguments. Onboarding progress is observed through the view
 * model, and its subscription starts once the view exists. Both the close icon and the button
 * finish the hosting activity. DesignInfo styling is applied field by field, only where a colour
 * parses or a radius is present.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class OnboardingDeclineFragment : BaseFragment2(R.layout.fragment_onboarding_decline) {
    private val binding by ViewBindingFactory.viewBinding(
        this,
        FragmentOnboardingDeclineBinding::bind
    )

    private val viewModel by viewModel<OnboardingProgressViewModel>()
    /**
     * Applies the top inset as padding, not margin, on the toolbar container.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
    }

    override fun setBackButtonText() {
        binding.btnCloseApp.text = getString(R.string.back_to_nortazo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.progress.observe(viewLifecycleOwner, handleProgress(this))
        viewModel.subscribeOnboardingProgress()

        with(binding) {

            // Each argument is optional, so a missing key leaves the layout's default in place.
            arguments?.getString(EXTRA_TITLE)?.let(tvTitle::setText)
            arguments?.getString(EXTRA_DESCRIPTION)?.let(tvDescription::setText)
            arguments?.getString(EXTRA_IMAGE)?.let { imageUrl ->
                ivLogo.loadImage(imageUrl)
            }
            // A null parse result leaves the button's tint or text colour as the layout set it.
            arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)
                ?.let { designInfo ->
                    designInfo::backgroundColor
                        .parseColorOrNull()
                        ?.let { responseColor ->
                            btnCloseApp.backgroundTintList =
                                ColorStateList.valueOf(responseColor)
                        }

                    designInfo::buttonTextColor.parseColorOrNull()
                        ?.let { backgroundColor ->
                            btnCloseApp.setTextColor(backgroundColor)
                        }

                    // The radius is taken as dp and scaled by display density, so 8 at density 2.5
                    // becomes 20 px, with any fraction dropped by toInt.
                    designInfo.buttonCornerRadius
                        ?.let { radius ->
                            btnCloseApp.cornerRadius =
                                (radius.toFloat() * resources.displayMetrics.density).toInt()
                        }
                }

            ivClose.setOnClickListener { view ->
                view.applyButtonTransformAnimation()

                // finish() does not end this call, so the 400 ms animation reset is still posted
                // afterwards.
                requireActivity().finish()
                view.postDelayed(view::finishButtonTransformAnimation, 400L)

            }
            // Behaves the same as the close icon.
            btnCloseApp.setOnClickListener { view ->
                view.applyButtonTransformAnimation()
                requireActivity().finish()
                view.postDelayed(view::finishButtonTransformAnimation, 400L)
            }
        }
    }
}
