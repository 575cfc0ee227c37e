/*
 * Fills in a success dialog after its view is created, for one of two screens chosen by branch. A
 * branch of 0 shows the utilities payment result of CardSelectionScreen, and any other value shows
 * the early deposit withdrawal result of EarlyTerminationDepositFragment. Both paths first blur
 * the background and then apply optional design colours and corner radii. They then fill texts and
 * amounts from the fragment's state and finally set the click handlers. A null or unparsable
 * design value leaves that view's layout styling in place.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R

/**
 * host must match the branch's fragment type, and the binding passed to invoke must match that
 * branch's layout, or the casts throw.
 */
class UtilitiesSuccessBinder(
    private val host: BaseFragment,
    private val branch: Int
) : Function2<View, ViewBinding, Unit> {

    override operator fun invoke(view: View, binding: ViewBinding) {
        when (branch) {
            0 -> {
                val fragment = host as CardSelectionScreen
                fragment.run {
                    // This local binding shadows the parameter inside run, so later lines use the
                    // typed UtilitiesSuccessBinding.
                    val binding = binding as UtilitiesSuccessBinding
                    binding.blurView.applyBlur(requireActivity())

                    BankUtils.parseColorOrNull(design?.baseColor)
                        ?.let { binding.ivIcon.imageTintList = ColorStateList.valueOf(it) }
                    BankUtils.parseColorOrNull(design?.buttonColor)
                        ?.let { color -> binding.btnDone.applyTint(color) }
                    design?.apply {
                        buttonCornerRadius?.let {
                            // The radius is truncated to an integer before scaling and the result
                            // truncated again, so a radius of 8.9 is scaled as 8.
                            binding.btnDone.cornerRadius = resources.scaleByDensity(it.toInt().toFloat()).toInt()
                            binding.btnCreateTemplate.cornerRadius = resources.scaleByDensity(it.toInt().toFloat()).toInt()
                        }
                    }
                    // Inside apply, this@apply is the parsed colour Int, used for both the text
                    // and the outline of the create-template button.
                    BankUtils.parseColorOrNull(design?.buttonColor)
                        ?.apply {
                            binding.btnCreateTemplate.run {
                                setTextColor(this@apply)
                                strokeColor = ColorStateList.valueOf(this@apply)
                            }
                        }
                    design?.apply {
                        dialogWindowCornerRadius?.let {
                            binding.dialogCard.radius = resources.scaleByDensity(it.toInt().toFloat())
                        }
                    }
                    design?.apply {
                        cardInfoBlockCornerRadius?.let {
                            binding.cardInfoBlock.radius = resources.scaleByDensity(it.toInt().toFloat())
                        }
                    }
                    BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)
                        ?.let { binding.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(it) }

                    // The total and each product amount use the same fixed currency symbol
                    // literal.
                    binding.tvTotalAmount.setAmountText(totalAmount, "\u20b4", true, true)
                    binding.tvFee.text =
                        getString(R.string.utilities_sum_fee, feeAmount.formatAmount(true))

                    // One row is inflated per pending product, in payload order; attachToParent is
                    // false so the explicit addView adds each row exactly once.
                    paymentViewModel.pendingPayload.forEach { product ->
                        val productBinding = ProductItemBinding.inflate(
                            layoutInflater,
                            binding.productsContainer,
                            false
                        )
                        productBinding.tvProductName.text = product.name
                        productBinding.tvProductAmount.setAmountText(product.amount, "\u20b4")
                        binding.productsContainer.addView(productBinding.root)
                    }

                    // Done closes the whole activity, while create-template keeps it open and
                    // shows the naming dialog.
                    binding.btnDone.setOnClickListener { requireActivity().finish() }
                    binding.btnCreateTemplate.setOnClickListener { showTemplateNameDialog() }
                }
            }

            else -> {
                val fragment = host as EarlyTerminationDepositFragment
                fragment.run {
                    val binding = binding as DepositSuccessBinding
                    binding.blurView.applyBlur(requireActivity())

                    // This branch reads the design through getDesign(), whereas the first branch
                    // uses the design property.
                    BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                        ?.let { color -> binding.btnDone.applyTint(color) }
                    BankUtils.parseColorOrNull(getDesign()?.baseColor)
                        ?.let { binding.ivLogo.imageTintList = ColorStateList.valueOf(it) }
                    getDesign()?.apply {
                        buttonCornerRadius?.let {
                            binding.btnDone.cornerRadius =
                                resources.scaleByDensity(it.toInt().toFloat()).toInt()
                        }
                        dialogWindowCornerRadius?.let {
                            binding.dialogCard.radius = resources.scaleByDensity(it.toInt().toFloat())
                        }
                        cardInfoBlockCornerRadius?.let {
                            binding.cardInfoBlock.radius = resources.scaleByDensity(it.toInt().toFloat())
                        }
                    }

                    binding.tvTitle.text = getString(R.string.deposits_withdraw_success_title)

                    // A selectedItem that is neither a Card nor an Account leaves the subtitle,
                    // logo image and masked number as the layout set them.
                    when (selectedItem) {
                        is Card -> {
                            binding.tvSubtitle.text = getString(
                                R.string.card_info_block_item_for,
                                (selectedItem as Card).displayedInfo.title
                            )
                            binding.ivLogo.load((selectedItem as Card).displayedInfo.backgroundImageSmall)
                            // Cards show a number shortened to its last 5 characters, while accounts
                            // show their masked number unchanged.
                            binding.tvMaskedNumber.text = (selectedItem as Card).displayedInfo.maskedNumber.takeLast(5)
                        }

                        is Account -> {
                            // Accounts show their currency through the account_currency string
                            // inside the subtitle, and no logo image is loaded.
                            binding.tvSubtitle.text = getString(
                                R.string.card_info_block_item_for,
                                getString(R.string.account_currency,
                                    (selectedItem as Account).balances.currency)
                            )
                            binding.tvMaskedNumber.text =
                                (selectedItem as Account).displayedInfo.maskedNumber
                        }
                    }

                    // The symbol comes from the deposit's currency code, and an empty code is
                    // passed when the deposit or its monetary values are null.
                    binding.tvAmount.setAmountText(
                        enteredAmount,
                        BankUtils.currencySymbol(deposit?.monetaryValues?.currencyCode.orEmpty())
                    )

                    // The button text is replaced here, whereas the first branch keeps the
                    // layout's text.
                    binding.btnDone.text = getString(R.string.exchange_success_button_text)
                    binding.btnDone.setOnClickListener(FinishActivityClickListener2(this))
                }
            }
        }
    }
}
