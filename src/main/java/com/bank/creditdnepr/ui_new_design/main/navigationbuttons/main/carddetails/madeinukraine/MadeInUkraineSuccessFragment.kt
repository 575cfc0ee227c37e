/*
 * Shows the result screen after something is turned on or off. A boolean argument picks between
 * the add-success and remove-success texts and images of the parcelled screen data. An optional
 * parcelled design restyles the done button and tints the second logo. Pressing done ends the
 * hosting activity with RESULT_OK and a refresh flag, then hides the keyboard after a delay.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.bank.BaseFragment2
import com.bank.BankUtils
import com.bank.MiscUtils
import com.bank.SuccessMadeInUkraineScreenBinding
import com.bank.ViewUtils
import com.bank.domain.model.design.Design
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.loadImage
import com.bank.GraphicsUtils
import com.bank.viewBinding
import com.rebbix.telviro.R

class MadeInUkraineSuccessFragment : BaseFragment2(R.layout.success_made_in_ukraine_screen) {

    companion object {
        const val EXTRA_IS_ENABLED = "EXTRA_IS_ENABLED"
        const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
    }

    private val binding by viewBinding(SuccessMadeInUkraineScreenBinding::bind)

    /**
     * Arguments are read again on each access, so each use below unparcels the data anew. A
     * missing bundle or entry gives null, and the title, button text and images then get null.
     */
    private val screenData
        get() = arguments?.getParcelable<MadeInUkraineScreen>(EXTRA_SCREEN_DATA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key counts as false, so the remove-success variant is shown.
        val isEnabled = arguments?.getBoolean(EXTRA_IS_ENABLED) ?: false

        binding.tvTitle.text = if (isEnabled) screenData?.addSuccess?.textHeader else screenData?.removeSuccess?.textHeader

        binding.ivImage.loadImage(if (isEnabled) screenData?.addSuccess?.icon else screenData?.removeSuccess?.icon)
        binding.btnDone.text = if (isEnabled) screenData?.addSuccess?.buttonOk else screenData?.removeSuccess?.buttonOk
        binding.ivEnabledLogo.loadImage(if (isEnabled) screenData?.addSuccess?.iconSecond else screenData?.removeSuccess?.iconSecond)

        arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)?.let { design ->
            design.buttonCornerRadius?.let {
                // The design's radius goes through MiscUtils.scaleByDensity, and the result is
                // truncated to Int.
                binding.btnDone.cornerRadius = MiscUtils.scaleByDensity(resources, it).toInt()
            }

            GraphicsUtils.parseButtonColor(design, BankUtils)?.let {
                binding.btnDone.backgroundTintList = ColorStateList.valueOf(it)
            }

            val baseColor = BankUtils.parseColorOrNull(design.baseColor)
            baseColor?.let {
                // The tint is applied only for the enabled state, so the removal screen keeps the
                // logo's own colours.
                if (isEnabled) {
                    binding.ivEnabledLogo.imageTintList = ColorStateList.valueOf(it)
                }
            }
        }

        // This runs even without a design, and then passes a null color. The button color is
        // parsed from arguments read again here, not from the design read above.
        applyButtonState(true, binding.btnDone, color = BankUtils.parseColorOrNull(arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)?.buttonColor))

        binding.btnDone.setOnClickListener {
            // Disabling the button first stops a second tap from setting the result and finishing
            // twice.
            ViewUtils.disableView(it)
            // The result is set before finish() so that it is delivered with the activity's close.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("NEED_REFRESH", true))
            requireActivity().finish()

            // The keyboard is hidden 400 ms later through a runnable posted on the tapped view,
            // which holds that view.
            it.postDelayed(HideKeyboardRunnable(it), 400)
        }
    }

    private class HideKeyboardRunnable(val view: View): Runnable {
        override fun run() {
            ViewUtils.hideKeyboard(view)
        }
    }

    override fun setToolbarTopMargin(value: Int) {
        ViewUtils.applyPadding(binding.scrollView, bottom = value)
    }
}
