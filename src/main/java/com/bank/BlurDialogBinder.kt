/*
 * Binds one of three blurred dialog layouts, chosen by type: 1 is a PasswordGateFragment's
 * password-change success dialog, 0 is a CardDetailsFragment's card block/unblock confirmation,
 * and any other value is a UtilityPayFragment's payment success dialog. Each branch casts both the
 * fragment and the binding, so they must match the type. Every branch first applies blur behind
 * the dialog, then applies the optional design values, skipping any that are null or that
 * parseColorOrNull returns as null. Corner radii pass through scaleByDensity. Texts and click
 * listeners are set last.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.rebbix.telviro.R

/**
 * Implements the (View, ViewBinding) -> Unit function type, so an instance can be passed as that
 * callback; type is read only inside invoke.
 */
class BlurDialogBinder(
    @JvmField val fragment: BaseFragment,
    @JvmField val type: Int
) : (View, ViewBinding) -> Unit {
    override fun invoke(view: View, binding: ViewBinding) {
        when (type) {
            1 -> (fragment as PasswordGateFragment).run {
                val b = binding as PasswordGateBinding
                ViewUtils.applyBlur(b.blurView, requireActivity())

                // The scaled float radius is truncated to Int because the button's cornerRadius is
                // an integer.
                getDesign()?.buttonCornerRadius?.let { b.btnDone.cornerRadius = scaleByDensity(b.root.resources, it.toFloat()).toInt() }
                getDesign()?.dialogWindowCornerRadius?.let { b.containerView.radius = scaleByDensity(resources, it.toFloat()) }
                // When dialogWindowCornerRadius and cardInfoBlockCornerRadius are both set, this
                // later assignment decides containerView's radius.
                getDesign()?.cardInfoBlockCornerRadius?.let { b.containerView.radius = scaleByDensity(resources, it.toFloat()) }
                BankUtils.run {
                    // A null parse result skips the tint and leaves the layout's own colour.
                    parseColorOrNull(getDesign()?.buttonColor)?.let { b.btnDone.applyTint(it) }
                    parseColorOrNull(getDesign()?.backgroundInfoBlockColor)?.let { b.containerView.setBackgroundTintList(ColorStateList.valueOf(/*color*/it)) }
                }

                // Title
                val txt = getString(R.string.password_change_success_title)
                b.txtTitle.text = txt
                b.btnDone.text = getString(R.string.exchange_success_button_text)

                b.btnDone.setOnClickListener(BackClickListener10(this))
            }
            0 -> (fragment as CardDetailsFragment).run {
                val binding = binding as ChangePinBinding
                ViewUtils.applyBlur(binding.blurView, requireActivity())

                // Заголовок сверху
                binding.title.setText(R.string.card_details_dialog_change_status_card_title_text_attention)

                // Иконка, описание и текст кнопки зависят от того, заблокирована ли карта
                if (isCardBlocked) {
                    // The icon and both texts depend on isCardBlocked: a blocked card shows the
                    // unlock icon and the unblock wording.
                    binding.imgCardInfoRightImage.setImageResource(R.drawable.ic_unlock_card)
                    binding.textProgramRequisties.setText(R.string.card_details_dialog_change_status_card_title_text_description_un_block)
                    binding.btnConfirm.setText(R.string.card_details_dialog_change_status_card_button_text_un_block)
                }
                else {
                    binding.imgCardInfoRightImage.setImageResource(R.drawable.ic_lock_card)
                    // Only the lock icon gets an explicit black tint; in either state, the
                    // baseColor tint applied below replaces it when present.
                    ImageViewCompat.setImageTintList(
                        binding.imgCardInfoRightImage,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.black_text_color_title)
                        )
                    )
                    binding.textProgramRequisties.setText(R.string.card_details_dialog_change_status_card_title_text_description_block)
                    binding.btnConfirm.setText(R.string.card_details_dialog_change_status_card_button_text_block)
                }

                BankUtils.run {
                    // buttonColor fills the confirm button's background and colours the cancel
                    // button's text.
                    parseColorOrNull(design?.buttonColor)?.let {
                        binding.btnConfirm.backgroundTintList = ColorStateList.valueOf(it)
                        binding.btnCancel.setTextColor(it)
                    }
                    parseColorOrNull(design?.baseColor)?.let {
                        binding.imgCardInfoRightImage.imageTintList = ColorStateList.valueOf(it)
                    }
                    parseColorOrNull(design?.buttonStrokeColor)?.let {
                        binding.btnCancel.strokeColor = ColorStateList.valueOf(it)
                    }
                }
                design?.run {
                    buttonCornerRadius?.let {
                        // Both buttons get the same scaled radius so they match.
                        binding.btnConfirm.cornerRadius = scaleByDensity(resources, it.toFloat()).toInt()
                        binding.btnCancel.cornerRadius = scaleByDensity(resources, it.toFloat()).toInt()
                    }
                    dialogWindowCornerRadius?.let {
                        val r = scaleByDensity(resources, it.toFloat())
                        binding.containerView.radius = r
                    }
                }

                // Кнопка "Отмена"
                binding.btnCancel.setText(R.string.card_details_dialog_change_status_card_button_text_cancel)
                binding.btnCancel.setOnClickListener(BackClickListener(this))

                // Кнопка подтверждения
                binding.btnConfirm.setOnClickListener(CardStatusToggleListener(this))
            }

            else -> (fragment as UtilityPayFragment).run {
                val binding = binding as SuccessDialogBinding
                ViewUtils.applyBlur(binding.blurView, requireActivity())

                BankUtils.run {
                    parseColorOrNull(design?.baseColor)?.let {
                        binding.imgCardInfoRightImage.imageTintList = ColorStateList.valueOf(it)
                    }
                }
                BankUtils.run {
                    // buttonColor is parsed twice in this branch, and btnDone and the template
                    // button end up with the same colour.
                    parseColorOrNull(design?.buttonColor)?.let { binding.btnDone.applyTint(it) }
                }
                design?.buttonCornerRadius?.let {
                    binding.btnDone.cornerRadius = scaleByDensity(resources, it.toFloat()).toInt()
                    binding.btnCreateTemplate.cornerRadius = scaleByDensity(resources, it.toFloat()).toInt()
                }
                BankUtils.run {
                    parseColorOrNull(design?.buttonColor)?.let {
                        binding.btnCreateTemplate.setTextColor(it)
                        binding.btnCreateTemplate.strokeColor = ColorStateList.valueOf(it)
                    }
                }
                design?.dialogWindowCornerRadius?.let {
                    val r = scaleByDensity(resources, it.toFloat())
                    binding.containerView.radius = r
                }
                design?.cardInfoBlockCornerRadius?.let {
                    val r = scaleByDensity(resources, it.toFloat())
                    // Here cardInfoBlockCornerRadius goes to the separate containerViewCpf block,
                    // not to containerView as in the password dialog.
                    binding.containerViewCpf.radius = r
                }
                BankUtils.run {
                    parseColorOrNull(design?.backgroundInfoBlockColor)?.let { binding.containerViewCpf.setBackgroundTintList(ColorStateList.valueOf(/*color*/it)) }
                }

                // The title comes from the payment's fieldSet, not from a string resource.
                val utilityServices = fieldSet.title
                binding.txtTitle.text = utilityServices

                val logoBase64 = fieldSet.utilityProvider.service.logo
                binding.ivCommunalProviderLogo.run{
                    // The logo is Base64 text decoded to bytes for ImageLoader; a null or empty
                    // value leaves the logo view unchanged.
                    if (!logoBase64.isNullOrEmpty()) {
                        ImageLoader.load(this, BankUtils.run { logoBase64.base64ToBytes() })
                    }
                }

                val amount = utilityPayViewModel.amountFlow.value
                binding.tvAmount.setAmountText(amount, "\u20b4", true)

                // Done closes the payment flow, as the other utilities success dialog does
                // (UtilitiesSuccessBinder 0); create-template has its own listener.
                binding.btnDone.setOnClickListener { requireActivity().finish() }
                binding.btnCreateTemplate.setOnClickListener(BackClickListener18(this))
            }
        }
    }
}
