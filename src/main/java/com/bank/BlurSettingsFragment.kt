/*
 * Shows a blur-strength slider above a sample card preview and reports the chosen value to a
 * listener set by the host. On view creation it reads an optional Design and a starting blur value
 * from the arguments, then styles the save button and slider from that design. Save passes the
 * slider value to onApply. The back icon and the system back gesture both call cancel.
 */
package com.bank

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class BlurSettingsFragment :
    BaseFragment2(R.layout.fragment_blur_settings) {

    companion object {
        // Sample card data shown in the blur preview
        private const val DEFAULT_BLUR_VALUE = 1.25f
        private const val MASKED_CARD_NUMBER = "*1234"
        private const val CARD_BALANCE = 123456.99
        private const val CURRENCY_SYMBOL = "\u20b4"
    }

    interface BlurSettingsListener {
        fun onApply(blurScaleValue: Float)
        fun cancel()
    }

    /**
     * Assigned by the host; while it is null, save and back do nothing beyond briefly disabling
     * the clicked view.
     */
    var listener: BlurSettingsListener? = null

    val binding: FragmentBlurSettingsBinding by viewBinding(FragmentBlurSettingsBinding::bind)

    /**
     * Fills fixed labels and the sample card, formatting the balance as an amount with
     * CURRENCY_SYMBOL.
     */
    override fun setNextButtonText() {
        binding.tvBlurSliderTitle.text = getString(R.string.blur_settings_slider_title)
        binding.tvScreenTitle.text = getString(R.string.settings_display_effects)
        binding.btnApplyChanges.text = getString(R.string.word_save)

        binding.tvCardNumber.text = MASKED_CARD_NUMBER
        binding.tvCardBalance.setAmountText(CARD_BALANCE, CURRENCY_SYMBOL, true, true)
        // Builds "title: text", passing CARD_BALANCE.toString(), which is "123456.99", as both
        // format arguments, followed by the currency symbol.
        binding.tvUsedCreditLimitTitle.text =
            getString(R.string.card_skins_new_design_screen_used_credit_limit_text) +
                    ": " +
                    getString(
                        R.string.card_details_used_credit_limit,
                        CARD_BALANCE.toString(),
                        CARD_BALANCE.toString(),
                        CURRENCY_SYMBOL
                    )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardDesign =
            arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
        binding.apply {
            // Runs only when a design with a radius exists; the radius is scaled by density, then
            // truncated to Int.
            cardDesign?.buttonCornerRadius?.let { radius ->
                btnApplyChanges.cornerRadius = MiscUtils.scaleByDensity(
                    resources,
                    radius.toInt()
                ).toInt()
            }

            // Tinting happens only for a non-null parsed color; otherwise the layout's default
            // tints stay.
            BankUtils.parseColorOrNull(cardDesign?.baseColor)?.also { baseColor ->
                btnApplyChanges.backgroundTintList = ColorStateList.valueOf(baseColor)

                val sliderColorState = ColorStateList.valueOf(baseColor)
                binding.sliderBlurSettings.apply {
                    trackActiveTintList = sliderColorState
                    thumbTintList = ColorStateList.valueOf(baseColor)
                    // A transparent halo hides the touch highlight around the thumb.
                    haloTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                }
            }
        }

        binding.sliderBlurSettings.addOnChangeListener(BlurSliderListener(this))

        // Each click blocks the view and unblocks it after a short delay
        binding.ivBack.setOnClickListener { v ->
            v.disable()
            listener?.cancel()
            v.postDelayed({ v.enable() }, 400L)
        }

        binding.btnApplyChanges.setOnClickListener { v ->
            v.disable()
            // Sends the slider value as it is at the moment of the click.
            listener?.onApply(binding.sliderBlurSettings.value)
            v.postDelayed({ v.enable() }, 400L)
        }

        // Bundle.getFloat returns 0f for a missing key, so DEFAULT_BLUR_VALUE applies only when
        // arguments is null.
        val blurValue = arguments?.getFloat("EXTRA_BLUR_VALUE")
        binding.sliderBlurSettings.value = blurValue ?: DEFAULT_BLUR_VALUE

        // Bound to the view lifecycle, so the callback is removed with the view; being enabled
        // from the start, it replaces default back handling with cancel.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@BlurSettingsFragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener?.cancel()
                }
            }
        )
    }

    /**
     * Padding, not a margin, lets the toolbar background extend under the top inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }
}
