/*
 * Styles and fills the card-opened success screen from the fragment's design settings and
 * arguments once the view is bound. Corner radii and colours are applied only when design supplies
 * them. The second button, the title and the description switch on the EXTRA_IS_DIYA_CARD and
 * EXTRA_IS_DIYA_CARD_OPENED flags and on the tariff code, and the done button opens a bottom
 * sheet.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.rebbix.telviro.R

class OpenCardSuccessBinder(val fragment: NewCardPdfFragment) : (View, ViewBinding) -> Unit {
    override fun invoke(view: View, binding: ViewBinding) {
        // The binding is cast, so any binding other than BranchBinding throws ClassCastException.
        with(binding as BranchBinding) {
            blurView.applyBlurView(fragment.requireActivity(), 0f)
            // Each radius goes through toInt and back to float before dpByDisplayMetric; a null
            // design or value leaves that radius unchanged.
            fragment.design?.dialogWindowCornerRadius?.toInt()
                ?.let { cardView.radius = fragment.resources.dpByDisplayMetric(it.toFloat()) }
            fragment.design?.cardInfoBlockCornerRadius?.toInt()
                ?.let { cardFrontInfo.radius = fragment.resources.dpByDisplayMetric(it.toFloat()) }
            // When parseColorOrNull gives null, both buttons keep their current tint.
            val hexColor = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            hexColor?.let {
                btnDone.backgroundTintList = ColorStateList.valueOf(it)
                btnGoToDiya.backgroundTintList = ColorStateList.valueOf(it)
            }
            fragment.design?.buttonCornerRadius?.toInt()?.let {
                val dpValue = it.toFloat()
                // The converted value is cut to Int because the button's cornerRadius takes an
                // Int.
                btnDone.cornerRadius = fragment.resources.dpByDisplayMetric(dpValue).toInt()
                btnGoToDiya.cornerRadius = fragment.resources.dpByDisplayMetric(dpValue).toInt()
            }
            BankUtils.parseColorOrNull(fragment.design?.baseColor)?.let {
                ivDotsPattern.imageTintList = ColorStateList.valueOf(it)
            }

            // A missing argument bundle or key counts as false, so the second button is shown only
            // when the flag is set.
            if (fragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD") ?: false) {
                btnGoToDiya.show()
                btnGoToDiya.text = fragment.getString(R.string.diya_open)
                btnGoToDiya.setOnClickListener {
                    // Blocks repeated taps for a short moment
                    it.isEnabled = false
                    // The re-enable is posted to the main looper before the opener call runs, so
                    // it fires after 500 ms even if that call fails.
                    Handler(Looper.getMainLooper()).postDelayed({ it.isEnabled = true }, 500)
                    DeeplinkHelper.openDiiaFromWeb(fragment.requireActivity())
                }
            }
            btnDone.setOnClickListener {
                fragment.showBottomSheet(BSMenu.SendCardNumberSheetDialogFragment.newInstance())
            }
            // The special title is used only when both flags are true; for example opened=true
            // with card=false gives open_card_success_title.
            tvTitleAboutCards.text = fragment.getString(
                if (fragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD_OPENED") ?: false) {
                    if (fragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD") ?: false) {
                        R.string.open_card_success_title_diya_is_opened
                    } else R.string.open_card_success_title
                } else R.string.open_card_success_title
            )
            // The description is set only when tariffModelCode is present: DIGIT_ESUPPORT_CARD_UAH
            // always gets the plain description, and other codes follow the same two-flag rule as
            // the title. Without the code, tvDescription is left untouched.
            fragment.arguments?.getString("tariffModelCode")
                ?.let {
                    if (it == "DIGIT_ESUPPORT_CARD_UAH") {
                        tvDescription.text =
                            fragment.getString(R.string.open_card_success_description)
                    } else {
                        tvDescription.text = if (fragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD_OPENED") ?: false) {
                            if (fragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD") ?: false) {
                                fragment.getString(R.string.open_card_success_description_diya_is_opened)
                            } else fragment.getString(R.string.open_card_success_description)
                        } else fragment.getString(R.string.open_card_success_description)
                    }
                }
            fragment.arguments?.getString("EXTRA_BACKGROUND_CARD")?.let { url ->
                ivLogo.loadImage(url)
            }
            fragment.arguments?.getString("tariffModelName")?.let { tvCardName.text = it }
            // The done text is set last, after every other field has been filled.
            btnDone.text = fragment.getString(R.string.exchange_success_button_text)
        }
    }
}
