package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.rebbix.telviro.R

class DialogBindingAction(
    val owner: BaseFragment2,
    val mode: Int
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(v: View, binding: ViewBinding) {
        // Mode 0 expects a ChangePinBinding owned by SettingsNewDesignFragment; any other mode
        // expects DialogBinding2 owned by CardSelectionScreen, otherwise the casts throw.
        when (mode) {
            0 -> {
                val yy = binding as ChangePinBinding
                val c1 = yy.blurView
                val u = owner as SettingsNewDesignFragment
                ViewUtils.applyBlur(c1, u.requireActivity())

                val design = u.design
                // Design radii are in dp and are scaled by screen density before use, so 8 becomes
                // 24 px at density 3.
                design?.dialogWindowCornerRadius?.toInt()?.let {
                    yy.dialogCard.radius = MiscUtils.scaleByDensity(u.resources, it.toFloat())
                }

                val e = yy.btnConfirm
                val d = yy.btnCancel
                design?.let {
                    // One button radius applies to both buttons so they stay matched.
                    it.buttonCornerRadius?.toInt()?.let { radius ->
                        e.cornerRadius = MiscUtils
                            .scaleByDensity(u.resources, radius.toFloat())
                            .toInt()
                        d.cornerRadius = MiscUtils
                            .scaleByDensity(u.resources, radius.toFloat())
                            .toInt()
                    }
                }

                // An absent or unparseable color keeps the layout default; the same color fills
                // confirm and tints cancel's text.
                BankUtils.parseColorOrNull(design?.buttonColor)?.let { color ->
                    e.backgroundTintList = ColorStateList.valueOf(color)
                    d.setTextColor(color)
                }

                // Only the cancel button is outlined, so only it takes the stroke color.
                BankUtils.parseColorOrNull(design?.buttonStrokeColor)?.let { strokeColor ->
                    d.strokeColor = ColorStateList.valueOf(strokeColor)
                }

                yy.ivIcon.setImageResource(R.drawable.ic_logo_exit_new_design)
                yy.tvTitle.text = u.getString(R.string.confirm_exit_title)

                val i = yy.tvDescription
                ViewUtils.hide(i)

                d.text = u.getString(R.string.confirm_exit_button_no)
                e.text = u.getString(R.string.settings_screen_button_text_exit)

                // Confirm and cancel get separate listeners bound to the same fragment.
                e.setOnClickListener(SettingsBackClickListener1(u))
                d.setOnClickListener(SettingsBackClickListener2(u))
            }
            else -> {
                val z = binding as DialogBinding2
                val c1 = z.blurView
                val u = owner as CardSelectionScreen
                ViewUtils.applyBlur(c1, u.requireActivity())

                val design = u.design
                val d = z.btnDone
                // Here the radius is scaled with the binding root's resources, the rest with the
                // fragment's.
                design?.buttonCornerRadius?.toInt()?.let {
                    d.cornerRadius =
                        MiscUtils.scaleByDensity(z.root.resources, it.toFloat()).toInt()
                }

                design?.dialogWindowCornerRadius?.toInt()?.let {
                    z.dialogCard.radius = MiscUtils.scaleByDensity(u.resources, it.toFloat())
                }

                design?.cardInfoBlockCornerRadius?.toInt()?.let {
                    z.cardInfoBlock.radius = MiscUtils.scaleByDensity(u.resources, it.toFloat())
                }

                BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                    d.applyTint(it)
                }

                BankUtils.parseColorOrNull(design?.baseColor)?.let { color ->
                    z.ivIcon.imageTintList = ColorStateList.valueOf(color)
                }

                BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)?.let { backgroundTint ->
                    z.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(backgroundTint)
                }

                // The logo is a base64 string, decoded to bytes before loading.
                val logoPath =
                    u.fieldSetItem?.utilityProvider?.service?.logo
                // A null or blank logo leaves the image view unchanged.
                if (!logoPath.isNullOrBlank()) {
                    ImageLoader.load(z.ivLogo, BankUtils.base64ToBytes(logoPath))
                }

                z.tvTitle.text = u.getString(R.string.dialog_save_template_success)

                d.text = u.getString(R.string.exchange_success_button_text)
                // Shows the name the template was just saved under.
                z.tvTemplateName.text = u.templateName

                d.setOnClickListener(FinishClickListener6(u))
            }
        }
    }
}
