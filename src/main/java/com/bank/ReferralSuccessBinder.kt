/*
 * Binds the success dialog for redistributed limits. It applies any colour and corner-radius
 * overrides from the fragment's design and wires the done button to close the hosting activity.
 * The caller must pass a ReferralSuccessBinding, because the cast throws otherwise.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

internal class ReferralSuccessBinder(private val fragment: RedistributeLimitsFragment) :
    ((View, ViewBinding) -> Unit) {
    override fun invoke(root: View, viewBinding: ViewBinding) {
        viewBinding as ReferralSuccessBinding
        viewBinding.blurView.applyBlur(fragment.requireActivity())

        // parseColorOrNull yields null when design or the colour string is absent or unparsable,
        // and then the layout's default tint stays.
        BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let {
            viewBinding.btnDone.applyTint(it)
        }
        BankUtils.parseColorOrNull(fragment.design?.baseColor)?.let {
            viewBinding.icon.imageTintList = ColorStateList.valueOf(it)
        }
        // Radius values go through toInt before density scaling, and each override applies only
        // when its design field is set.
        fragment.design?.buttonCornerRadius?.let {
            viewBinding.btnDone.cornerRadius =
                fragment.resources.scaleByDensity(it.toInt()).toInt()
        }
        fragment.design?.dialogWindowCornerRadius?.let {
            viewBinding.card.radius =
                fragment.resources.scaleByDensity(it.toInt())
        }

        viewBinding.title.text = fragment.getString(R.string.installment_redistribute_success)
        viewBinding.btnDone.text =
            fragment.getString(R.string.exchange_success_button_text)
        // Finishing the activity closes the whole screen, not just the dialog.
        viewBinding.btnDone.setOnClickListener {
            fragment.requireActivity().finish()
        }
    }
}
