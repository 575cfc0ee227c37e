/*
 * Fills an error dialog binding from optional design and text values, with string resources as
 * fallbacks for a missing title and button text. It is invoked with a view and a binding that must
 * be an ErrorDialogBinding. Each optional input is applied only when it is non-null. Colour
 * strings that fail to parse are skipped, so the layout's own colours stay in place.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class PromoCardBinder(
    val host: ErrorHandlingActivity,
    val designInfo: DesignInfo?,
    val blurRadius: Int?,
    val iconResId: Int?,
    val iconTint: String?,
    val title: String?,
    val buttonText: String?,
    val description: String?,
    val onClose: (() -> Unit)?,
) : (View, ViewBinding) -> Unit {
    override fun invoke(view: View, vb: ViewBinding) {
        // This cast is unchecked, so any other ViewBinding type throws ClassCastException.
        val binding = vb as ErrorDialogBinding
        val blurBg = binding.blurView
        ViewUtils.applyBlur(blurBg, host, 0f, 6)
        val button = binding.btnClose
        designInfo?.apply {
                val backgroundColor = BankUtils.parseColorOrNull(buttonBackgroundColor)
                backgroundColor?.let {
                    button.backgroundTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(buttonTextColor)?.let {
                    button.setTextColor(it)
                }
                buttonCornerRadius?.let {
                    val res = host.resources
                    // The corner radius is given in dp, converted to pixels, and then truncated to
                    // an integer for the button.
                    val dpRadius = res.dpToPx(it)
                    button.cornerRadius = dpRadius.toInt()
                }
            }
        // The blurRadius value is converted from dp and becomes the card view's corner radius.
        blurRadius?.let {
            val res1 = host.resources
            val dpRadius = res1.dpToPx(it)
            binding.cardView.radius = dpRadius
        }
        val imageView = binding.ivIcon
        iconResId?.let {
            imageView.setImageResource(it)
        }
        iconTint?.let {
            BankUtils.parseColorOrNull(it)?.let {
                imageView.imageTintList = ColorStateList.valueOf(it)
            }
        }
        val tvTitle = binding.tvTitle
        if (title != null) {
            tvTitle.text = title
        } else {
            val string = host.getString(R.string.error_dialog_screen_title)
            tvTitle.text = string
        }
        if (buttonText != null) {
            button.text = buttonText
        } else {
            val string1 = host.getString(R.string.error_dialog_screen_button_text)
            button.text = string1
        }
        // The description is assigned directly with no fallback, so a null value leaves the text
        // empty.
        binding.tvDescription.text = description
        // The listener is installed even when onClose is null, in which case a click does nothing.
        button.setOnClickListener { onClose?.invoke() }
    }
}
