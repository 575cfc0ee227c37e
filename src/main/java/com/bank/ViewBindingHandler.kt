/*
 * Dispatches a two-argument callback by kind. Kinds 0 and 1 cast the target and arguments and call
 * an orders or order-details view model. Kind 2 styles a save-template success dialog for
 * SelectSenderFragment, and any other kind styles a limit-reduced dialog for
 * ReduceCreditLimitFragment. Every branch casts without checks, so a target or argument of the
 * wrong type throws ClassCastException. The dialog branches apply each corner radius or color only
 * when the design supplies it.
 */
package com.bank

import android.content.res.ColorStateList
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsViewModel
import ua.nortazo.hubapp.presentation.orders.OrdersViewModel

// kind 0 and 1 forward to view models, the others style success dialogs
class ViewBindingHandler(
    val target: Any,
    val kind: Int,
) : Function2<Any, Any, Unit> {
    /**
     * The meaning of p1 and p2 depends on kind: a message resource id and format args, or an item
     * id and quantity. For the dialog kinds, p1 is ignored and p2 is the binding.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val viewModel = target as OrdersViewModel
                val messageResId = p1 as Int
                // Because of erasure, only the List itself is checked at runtime, not its element
                // type.
                val formatArgs = p2 as List<Any>
                viewModel.showExternalSuccessMessage(messageResId, formatArgs)
            }

            1 -> {
                val viewModel = target as OrderDetailsViewModel
                val itemId = p1 as String
                val quantity = p2 as Int
                viewModel.setItemQuantity(itemId, quantity)
            }

            // Kind 2 styles the save-template success dialog; every else kind is treated as
            // ReduceCreditLimitFragment's limit-reduced dialog (ResultHandlers kind 19).
            2 -> {
                val binding = p2 as DialogBinding2
                val fragment = target as SelectSenderFragment

                // requireActivity throws if the fragment is detached, so this must run while the
                // fragment is attached.
                ViewUtils.setupBlurView(binding.blurView, fragment.requireActivity())
                // Each design radius is truncated to Int before density scaling. The button result
                // is truncated again because btnDone.cornerRadius takes an Int, while the card
                // radii keep the scaled value.
                fragment.design?.buttonCornerRadius?.let {
                    binding.btnDone.cornerRadius = MiscUtils.scaleByDensity(
                        binding.root.resources,
                        it.toInt()
                    ).toInt()
                }
                fragment.design?.dialogWindowCornerRadius?.let {
                    binding.dialogCard.radius = MiscUtils.scaleByDensity(
                        fragment.resources,
                        it.toInt()
                    )
                }
                fragment.design?.cardInfoBlockCornerRadius?.let {
                    binding.cvInfoBlock.radius = MiscUtils.scaleByDensity(
                        fragment.resources,
                        it.toInt()
                    )
                }

                // Whenever parseColorOrNull yields null, the tint is skipped and the layout's own
                // value stays.
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let {
                    binding.btnDone.applyTint(it)
                }
                BankUtils.parseColorOrNull(fragment.design?.baseColor)?.let {
                    binding.ivIcon.imageTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(fragment.design?.backgroundInfoBlockColor)?.let {
                    binding.cvInfoBlock.backgroundTintList = ColorStateList.valueOf(it)
                }

                // Phone payments show the recipient's avatar cropped to a circle, or a fallback
                // icon when there is no avatar. IBAN payments get their own icon, and any other
                // payment leaves ivLogo unchanged. selectedPayment is called again for the cast,
                // so it must return the same item both times.
                if (fragment.selectedPayment() is P2pItem.Payment.Phone) {
                    val payment = fragment.selectedPayment() as P2pItem.Payment.Phone
                    val avatar = payment.avatar
                    if (avatar != null) {
                        binding.ivLogo.loadImage(
                            avatar,
                            circle = true
                        )
                    } else {
                        binding.ivLogo.setImageResource(
                            R.drawable.ic_to_pup_for_my_card
                        )
                    }
                } else if (fragment.isIbanPayment()) {
                    binding.ivLogo.setImageResource(
                        R.drawable.ic_p2p_iban_success
                    )
                }
                binding.tvTitle.text = fragment.getString(
                    R.string.dialog_save_template_success
                )
                binding.btnDone.text = fragment.getString(
                    R.string.exchange_success_button_text
                )
                binding.tvTemplateName.text = fragment.templateName
                // Replaces any earlier click listener on the Done button.
                binding.btnDone.setOnClickListener(SelectSenderClickListener(fragment))
            }

            else -> {
                // Applies the same blur, button radius and tint, card radius and icon tint as kind
                // 2. This dialog has no info block, logo, title or template name, and its Done
                // button uses BackClickListener16.
                val binding = p2 as DialogSuccessLimitReducedBinding
                val fragment = target as ReduceCreditLimitFragment

                ViewUtils.setupBlurView(binding.blurView, fragment.requireActivity())
                fragment.design?.buttonCornerRadius?.let {
                    binding.btnDone.cornerRadius = MiscUtils.scaleByDensity(
                        fragment.resources,
                        it.toInt()
                    ).toInt()
                }
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let {
                    binding.btnDone.applyTint(it)
                }
                fragment.design?.dialogWindowCornerRadius?.let {
                    binding.dialogCard.radius = MiscUtils.scaleByDensity(
                        fragment.resources,
                        it.toInt()
                    )
                }
                BankUtils.parseColorOrNull(fragment.design?.baseColor)?.let {
                    binding.ivIcon.imageTintList = ColorStateList.valueOf(it)
                }
                binding.btnDone.text = fragment.getString(
                    R.string.exchange_success_button_text
                )
                binding.btnDone.setOnClickListener(BackClickListener16(fragment))
            }
        }
    }
}
