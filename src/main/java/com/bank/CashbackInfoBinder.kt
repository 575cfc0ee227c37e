/*
 * Fills a dialog binding as a success message for selected cashback categories. It first applies
 * the fragment's optional design settings (colors and corner radii), then sets a fixed icon, texts
 * and a close handler. Each design value is applied only if present, and a color only if
 * parseColorOrNull returns one, so otherwise the layout's defaults remain.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

class CashBackDialogBinding(private val fragment: CashBackListFragment) :
    ((View, ViewBinding) -> Unit) {
    override fun invoke(view: View, binding: ViewBinding) {
        // Throws ClassCastException if called with any other binding type.
        val binding = binding as DialogErrorTransactionBinding
        binding.blurView.setupBlur(fragment.requireActivity())
        BankUtils.parseColorOrNull(fragment.design?.baseColor)?.let { spearColor ->
            binding.ivIcon.setImageTintList(ColorStateList.valueOf(spearColor))
        }
        BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let { spearColor ->
            binding.btnClose.backgroundTintList = ColorStateList.valueOf(spearColor)
        }
        fragment.design?.buttonCornerRadius?.let { radius ->
            binding.btnClose.cornerRadius =
                scaleByDensity(fragment.resources, radius).toInt()
        }
        fragment.design?.dialogWindowCornerRadius?.let { radius ->
            val cornerRadius =
                scaleByDensity(fragment.resources, radius)
            binding.cvDialog.setRadius(cornerRadius)
        }
        // The tint set above stays on the ImageView, so it also applies to this new drawable.
        binding.ivIcon.setImageResource(R.drawable.ic_success_circle)
        binding.tvTitle.text = fragment.getString(R.string.cashback_categories_selected)
        binding.tvDescription.hide()
        binding.btnClose.text = fragment.getString(R.string.error_dialog_screen_button_text)
        binding.btnClose.setOnClickListener(CloseButtonClickListener(fragment))
    }
}
