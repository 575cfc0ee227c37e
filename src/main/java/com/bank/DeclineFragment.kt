/*
 * Builds the decline screen from its arguments. newInstance packs the design, title, description
 * and image into the bundle, and onViewCreated reads them back under the same keys. Button colors
 * from the design are applied only where they parse. The two overrides set the close button's text
 * and the toolbar's top margin.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

/**
 * Onboarding decline screen (DeclineScreen): shows the server's title and description; the button
 * closes the onboarding.
 */
class DeclineFragment : BaseFragment2(R.layout.fragment_onboarding_decline) {

    private val binding by viewBinding(FragmentOnboardingDeclineBinding::bind)

    override fun setNextButtonText() {
        binding.btnCloseApp.text = getString(R.string.onboarding_decline_screen_button_close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Without a server text the layout's text stays.
            arguments?.getString(EXTRA_TITLE)?.let { tvTitle.text = it }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { tvDescription.text = it }
            // Each color is applied only when parseColorOrNull returns one, so an unparsable value
            // keeps the layout's own look.
            arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)?.let { designInfo ->
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let {
                    btnCloseApp.backgroundTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { btnCloseApp.setTextColor(it) }
            }
            // finish() ends the whole hosting activity, not just this fragment.
            btnCloseApp.setOnClickListener { requireActivity().finish() }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object {
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"

        /**
         * Any argument may be null, and onViewCreated skips each key whose value is null.
         */
        fun newInstance(designInfo: DesignInfo?, title: String?, description: String?, image: String?) =
            DeclineFragment().apply {
                setArgs({
                    putParcelable(EXTRA_DESIGN_INFO, designInfo)
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_DESCRIPTION, description)
                    putString(EXTRA_IMAGE, image)
                })
            }
    }
}
