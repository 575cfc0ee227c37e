/*
 * Builds the success and error dialogs of several fragments and routes a tap on a credits-list
 * item, picking the handler from the screenKind fixed at construction. The two-argument invoke
 * lets an instance serve as a Function2 callback. It casts its arguments and calls one typed
 * overload, which casts host to the fragment type that overload expects and runs a local extension
 * function on it. Inside that function the fragment's own members, such as design getters,
 * strings, view models and fields, resolve as this. Each dialog overload blurs the background,
 * applies any optional colours and corner radii, then sets texts and click listeners. host and
 * screenKind must agree, or a cast throws ClassCastException.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.promo.DesignStyle
import com.bank.domain.model.templates.TemplateParams
import com.rebbix.telviro.R
import kotlinx.coroutines.launch

/**
 * host is only used through a cast in each overload, so its runtime type must be the fragment that
 * overload names. screenKind 3 and any value outside 0 to 5 reach the error-password overload.
 */
class ResultScreenBinder(
    @JvmField val host: BaseFragment2,
    @JvmField val screenKind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Dispatches on screenKind: 0, 1, 2, 4 and 5 map to their overloads, and any other value falls
     * through to the error-password overload. p1 and p2 are cast unchecked, so a caller must pass
     * the view and binding types that match the kind.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (screenKind) {
            0 -> invoke(p1 as View, p2 as DialogBinding2)
            1 -> invoke(p1 as View, p2 as ChangePinBinding)
            // This kind alone passes no view: p1 is a list item and p2 a nullable entry label.
            2 -> invoke(p1 as CreditsAdapter.ListItem, p2 as String?)
            4 -> invoke(p1 as View, p2 as CreditResultBinding)
            5 -> invoke(p1 as View, p2 as DialogP2pSuccessBinding)
            else -> invoke(p1 as View, p2 as DialogErrorPasswordBinding)
        }
    }

    /**
     * Fills the save-template success dialog of a ConfirmPaymentFragment. view is not read; all
     * state comes from binding and the fragment.
     */
    operator fun invoke(view: View, binding: DialogBinding2) {
        // A local extension, so getScreenDesign, title, getString and resources resolve on the
        // fragment without a qualifier.
        fun ConfirmPaymentFragment.invoke() {
            binding.blurView.applyBlur(requireActivity())
            // getScreenDesign is called again for each value, so every field is optional on its
            // own and a null design skips all styling. The scaled Float is truncated by toInt for
            // the button, so 24.6 becomes 24.
            getScreenDesign()?.buttonCornerRadius?.let {
                binding.btnDone.cornerRadius =
                    binding.root.resources.scaleByDensity(it.toFloat()).toInt()
            }
            getScreenDesign()?.dialogWindowCornerRadius?.let {
                binding.dialogCard.radius = resources.scaleByDensity(it.toFloat())
            }
            getScreenDesign()?.cardInfoBlockCornerRadius?.let {
                binding.cardInfoBlock.radius = resources.scaleByDensity(it.toFloat())
            }

            // A null from parseColorOrNull skips the tint, leaving the layout's colour.
            BankUtils.parseColorOrNull(getScreenDesign()?.buttonColor)?.let { binding.btnDone.applyTint(it) }
            BankUtils.parseColorOrNull(getScreenDesign()?.baseColor)?.let {
                binding.ivBaseIcon.imageTintList = ColorStateList.valueOf(it)
            }
            BankUtils.parseColorOrNull(getScreenDesign()?.backgroundInfoBlockColor)?.let {
                binding.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(it)
            }

            // The icon, title and button text are fixed for this dialog; only the subtitle comes
            // from the fragment's title.
            binding.ivIcon.setImageResource(R.drawable.ic_temptate_on_card)
            binding.tvTitle.text = getString(R.string.dialog_save_template_success)
            binding.btnDone.text = getString(R.string.exchange_success_button_text)
            binding.tvSubtitle.text = title
            // The listener is built with the fragment, not the dialog view, as its argument.
            binding.btnDone.setOnClickListener(FinishClickListener(this))

        }
        (host as ConfirmPaymentFragment).invoke()
    }

    /**
     * Fills the wrong-PIN dialog of a CreatePasswordFragment2. Confirm gets a BackClickListener
     * and Cancel a ClearPasswordClickListener, each built with the fragment.
     */
    operator fun invoke(v: View, binding: ChangePinBinding) {
        fun CreatePasswordFragment2.invoke() {
            binding.blurView.applyBlur(requireActivity())
            binding.tvTitle.text = getString(R.string.error_pin_title)
            binding.tvDescription.text = getString(R.string.error_pin_description)

            val btnConfirmString = getString(R.string.dialog_pin_error_change_pin)
            val btnCancelString = getString(R.string.dialog_pin_error_enter_pin_again)
            binding.btnConfirm.text = btnConfirmString
            binding.btnCancel.text = btnCancelString
            binding.btnConfirm.setOnClickListener(BackClickListener(this))
            binding.btnCancel.setOnClickListener(ClearPasswordClickListener(this))
            // Null when there is no design info or its NORTAZO base colour could not be applied
            val designInfoApplied = designInfo
                ?.let {
                    // Each designInfo field is optional, and a missing or unparsable button colour
                    // keeps the layout tint.
                    BankUtils.parseColorOrNull(it.buttonBackgroundColor)
                        ?.let { binding.btnConfirm.applyTint(it) }

                    BankUtils.parseColorOrNull(it.buttonTextColor)
                        ?.let { color -> binding.btnConfirm.setTextColor(color) }

                    // One radius is applied to both buttons so they keep the same shape.
                    it.buttonCornerRadius?.let { radius ->
                        binding.btnConfirm.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
                        binding.btnCancel.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
                    }

                    // Only the NORTAZO style recolours the cancel button's text and stroke; other
                    // styles keep the layout defaults.
                    when (it.style) {
                        DesignStyle.NORTAZO -> {
                            BankUtils.parseColorOrNull(it.baseColor)?.let { color ->
                                binding.btnCancel.setTextColor(color)
                                binding.btnCancel.strokeColor = ColorStateList.valueOf(color)
                            }
                        }
                        else -> Unit
                    }
                }
            // The fallback design is applied only when designInfo was null or its NORTAZO branch
            // produced no result, so designInfo styling wins whenever it is present.
            if (designInfoApplied == null) {
                // Reached only when designInfo is null, because the let block ends with a when
                // that yields Unit, so designInfoApplied is non-null whenever designInfo exists.
                // In this branch the stroke colour, not a base colour, recolours the cancel
                // button.
                BankUtils.parseColorOrNull(design?.buttonColor)?.let { binding.btnConfirm.applyTint(it) }
                design?.buttonCornerRadius?.let {
                    binding.btnConfirm.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
                    binding.btnCancel.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
                }
                BankUtils.parseColorOrNull(design?.buttonStrokeColor)?.let {
                    binding.btnCancel.setTextColor(it)
                    binding.btnCancel.strokeColor = ColorStateList.valueOf(it)
                }
            }
            // The dialog radius comes from design whichever branch styled the buttons.
            design?.dialogWindowCornerRadius?.let {
                binding.dialogCard.radius = resources.scaleByDensity(it.toFloat())
            }

        }
        (host as CreatePasswordFragment2).invoke()
    }

    /**
     * Handles a tap on a credits-list item in a ContactsFragment. entry is compared with "Cash"
     * exactly, so case matters and a null entry does nothing.
     */
    operator fun invoke(item: CreditsAdapter.ListItem, entry: String?) {
        fun ContactsFragment.invoke() {
            when (item) {
                is CreditsAdapter.ListItem.CreditItem -> {
                    // contractLoanID is narrowed with toInt(); when it is null there is no intent
                    // and nothing opens.
                    val intent = item.customerCredit.contractLoanID?.toInt()?.let {
                        // screenDesign is passed along, so the credits screen gets the same design
                        // object as this fragment.
                        CreditsActivity.createIntent(
                            requireContext(),
                            it,
                            design = screenDesign()
                        )
                    }
                    intent?.let { startActivity(it) }
                }
                is CreditsAdapter.ListItem.ActiveTasksItem -> {
                    // Only the "Cash" entry asks the cash credit's first step; other active-task
                    // entries do nothing.
                    if (entry == "Cash") {
                        // A null profile or contact data passes a null email to the request.
                        val email = profile?.contactData?.email
                        // Launched in the view model's scope so the request outlives this click and
                        // is cancelled with the view model.
                        cashCreditViewModel.viewModelScope.launch {
                            cashCreditViewModel.requestCashCredit(email)
                        }
                    }
                }

                is CreditsAdapter.ListItem.HeaderItem -> {
                }
            }
        }
        (host as ContactsFragment).invoke()
    }

    /**
     * Fills the deposit-replenish success dialog of a DepositReplenishFragment. v is not read.
     */
    operator fun invoke(v: View, binding: CreditResultBinding) {
        fun DepositReplenishFragment.invoke() {
            binding.blurView.applyBlur(requireActivity())

            // getDesign is read once per field, so a null design leaves every layout default in
            // place.
            BankUtils.parseColorOrNull(getDesign()?.baseColor)?.let {
                binding.ivIcon.imageTintList = ColorStateList.valueOf(it)
            }
            BankUtils.parseColorOrNull(getDesign()?.buttonColor)?.let { binding.btnDone.applyTint(it) }
            getDesign()?.buttonCornerRadius
                ?.let {
                    binding.btnDone.cornerRadius =
                        resources.scaleByDensity(it.toFloat()).toInt()
                }

            getDesign()?.dialogWindowCornerRadius?.let {
                binding.dialogCard.radius = resources.scaleByDensity(it.toFloat())
            }
            getDesign()?.cardInfoBlockCornerRadius?.let {
                binding.cardInfo.radius = resources.scaleByDensity(it.toFloat())
            }

            // The screen-specific icon is looked up through three nullable levels. A null at any
            // level falls back to the bundled deposit-list drawable.
            val mainIcon = getDesign()?.screens?.openNewDepositReplenish?.openedDepositsMainIcon
            if (mainIcon != null) {
                binding.ivLogo.loadImage(mainIcon)
            } else {
                binding.ivLogo.setImageResource(R.drawable.ic_open_deposit_list)
            }

            binding.tvTitle.text = getString(R.string.deposits_replenish_success)
            // The subtitle and description come from the fragment's replenishTitle and
            // replenishSubtitle, not from string resources.
            binding.tvSubtitle.text = replenishTitle
            binding.tvDescription.text = replenishSubtitle
            binding.btnDone.text = getString(R.string.exchange_success_button_text)
            binding.btnDone.setOnClickListener(ClosePanelClickListener(this))

        }
        (host as DepositReplenishFragment).invoke()
    }

    /**
     * Fills the phone top-up success dialog of a TopUpPhoneAmountFragment. The contact block is
     * filled from three sources in order: contact, then initialPhone, then template. Each later
     * source overwrites the views the earlier one set.
     */
    operator fun invoke(v: View, binding: DialogP2pSuccessBinding) {
        fun TopUpPhoneAmountFragment.invoke() {
            binding.blurView.applyBlur(requireActivity())

            design?.dialogWindowCornerRadius?.let {
                binding.dialogCard.radius = resources.scaleByDensity(it.toFloat())
            }
            design?.cardInfoBlockCornerRadius?.let {
                binding.cardInfo.radius = resources.scaleByDensity(it.toFloat())
            }
            // The comment card radius comes from the screen-specific design section, unlike the
            // shared dialog and info-block radii above.
            design
                ?.screens
                ?.topUpPhoneEnterAmount
                ?.topUpPhoneSuccessCommentCornerRadius
                ?.let {
                    binding.commentCard.radius = resources.scaleByDensity(it.toFloat())
                }


            // buttonColor is used twice: as the text and stroke colour of the outlined
            // create-template button, and as the fill tint of Done.
            BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                binding.btnCreateTemplate.setTextColor(it)
                binding.btnCreateTemplate.strokeColor = ColorStateList.valueOf(it)
            }

            BankUtils.parseColorOrNull(design?.buttonColor)?.let { binding.btnDone.applyTint(it) }
            design?.buttonCornerRadius?.let {
                binding.btnCreateTemplate.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
                binding.btnDone.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
            }
            BankUtils.parseColorOrNull(design?.baseColor)?.run {
                binding.ivIcon.imageTintList = ColorStateList.valueOf(this)
            }
            BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)?.let {
                binding.cardInfo.backgroundTintList = ColorStateList.valueOf(it)
            }

            binding.tvTitle.text = getString(R.string.top_up_phone_success)
            binding.btnDone.text = getString(R.string.exchange_success_button_text)
            binding.btnCreateTemplate.text = getString(R.string.p2p_success_create_template)

            // The header is hidden and the contact row shown in its place. The row is padded by
            // the same dimension above and below and given fixed title and description colours.
            binding.header.hide()
            binding.contact.root.show()
            val topMargin = requireContext().resources.getDimension(R.dimen.text_margin_top).toInt()
            binding.contact.root.setPadding(0, topMargin, 0, topMargin)
            binding.contact.tvContactName.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black_text_color_title)
            )
            binding.contact.tvContactSubtitle.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_text_color_description)
            )

            contact.value?.let { c ->
                binding.contact.tvContactSubtitle.text = c.phone
                binding.contact.tvContactName.text = c.name

                // A null phone is passed to loadPhoneInfo as an empty string.
                loadPhoneInfo(c.phone ?: "")
                // With no avatar the initials view replaces the photo. Otherwise the photo is
                // loaded as a circle and the initials are hidden.
                if (c.avatar.isNullOrEmpty()) {
                    with(binding) {
                        contact.ivContactPhoto.hide()
                        contact.tvInitials.show()
                        contact.tvInitials.setInitialsAvatar(c.name)
                    }
                } else {
                    binding.contact.ivContactPhoto.loadImage(c.avatar, circle = true)
                    binding.contact.ivContactPhoto.show()
                    binding.contact.tvInitials.hide()
                }

            }

            // A non-empty initialPhone overrides the contact. The name slot shows the raw number
            // next to the mobile icon, and the subtitle is hidden.
            if (initialPhone.isNotEmpty()) {
                binding.contact.tvInitials.hide()
                binding.contact.tvContactSubtitle.hide()
                binding.contact.ivContactPhoto.show()
                binding.contact.ivContactPhoto.setImageResource(R.drawable.ic_mobile_pay_new_design)
                binding.contact.tvContactName.text = initialPhone
            }

            template?.let {
                // Any template reaching here must carry MobileRefillParams; other params types
                // throw ClassCastException.
                val params = it.params as TemplateParams.MobileRefillParams
                binding.contact.tvInitials.hide()
                binding.contact.ivContactPhoto.show()
                // picture is preferred when it is non-empty; otherwise pictureUrl is loaded.
                if (it.picture.isNotEmpty()) {
                    binding.contact.ivContactPhoto.loadImage(it.picture, circle = true)
                } else {
                    binding.contact.ivContactPhoto.loadImage(it.pictureUrl, circle = true)
                }
                binding.contact.tvContactSubtitle.hide()
                binding.contact.tvContactName.text = params.phoneNumber
            }

            binding.contact.tvAmount.show()

            // When hideBalance is set the amount shows a masked string. Otherwise the amount comes
            // from the fragment's own input field (this.binding, not the dialog binding). Spaces
            // are stripped first, so "1 250.50" is parsed as "1250.50", and the result is shown
            // with the hryvnia sign.
            if (hideBalance) {
                binding.contact.tvAmount.text = v.context.getString(R.string.blur_balance)
            } else {
                binding.contact.tvAmount.setAmountText(
                    this.binding.etAmount.text
                        .toString()
                        .replace(" ", "")
                        .toDoubleOrZero(),
                    "₴"
                )
            }

            // An empty comment hides the whole comment card rather than showing it blank.
            if (comment.isNotEmpty()) {
                binding.tvDescription.text = comment
            } else {
                binding.commentCard.hide()
            }

            // The view model is held in a local, and the lazy value is computed at its single use
            // below.
            val vm = viewModel
            // True only when the saved template parameters match the current payment
            val equal by lazy {
                // Rebuilds the params from the current view model state only when saved template
                // params exist; a null here makes equal false. This version's params hold no
                // amountText, and the saved sender id is kept.
                val mCurrency = vm.templateParams?.let {
                    // Built from the current phone number, amount and sender type, reusing the
                    // saved sender id, then compared with the saved params using ==.
                    TemplateParams.MobileRefillParams(
                        phoneNumber = vm.phoneNumber,
                        amount = vm.amountFlow.value.toDouble(),
                        senderType = vm.senderType,
                        senderId = it.senderId
                    )
                }

                mCurrency != null && vm.templateParams == mCurrency
            }

            // If the params match the saved template, create-template is shown only for a repeat
            // operation. If they differ, for example because the amount changed, it is always
            // shown.
            if (equal) {
                if (template?.isRepeatOperation == true) binding.btnCreateTemplate.show()
                else binding.btnCreateTemplate.hide()
            } else binding.btnCreateTemplate.show()

            // Both listeners are built with the fragment as their argument.
            binding.btnDone.setOnClickListener(CloseFragmentClickListener(this))
            binding.btnCreateTemplate.setOnClickListener(CreateTemplateClickListener(this))
        }
        (host as TopUpPhoneAmountFragment).invoke()
    }

    /**
     * Fills the cashback-withdraw success dialog of a CashbackWithdrawFragment, reusing the
     * error-password layout. v is not read.
     */
    operator fun invoke(v: View, binding: DialogErrorPasswordBinding) {
        fun CashbackWithdrawFragment.invoke() {
            binding.blurView.applyBlur(requireActivity())

            // Each design value is optional, and a null design leaves every layout default in
            // place.
            BankUtils.parseColorOrNull(design?.baseColor)?.let {
                binding.ivIcon.imageTintList = ColorStateList.valueOf(it)
            }
            BankUtils.parseColorOrNull(design?.buttonColor)?.let { binding.btnDone.applyTint(it) }
            design?.buttonCornerRadius
                ?.let {
                    binding.btnDone.cornerRadius =
                        resources.scaleByDensity(it.toFloat()).toInt()
                }

            design?.dialogWindowCornerRadius?.let {
                binding.dialogCard.radius = resources.scaleByDensity(it.toFloat())
            }
            design?.cardInfoBlockCornerRadius?.let {
                binding.cardInfo.radius = resources.scaleByDensity(it.toFloat())
            }
            BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)?.let {
                binding.cardInfo.backgroundTintList = ColorStateList.valueOf(it)
            }

            // The title is fixed; the item rows below depend on the recipient's type.
            binding.tvTitle.text = getString(R.string.cashback_withdraw_success_title)

            // The recipient is read once into a local so the is checks smart-cast it.
            val recipient = selectedRecipient
            // A Card shows its title and the last five characters of its masked number, so "****
            // 1234" gives " 1234".
            if (recipient is Card) {
                binding.tvItemTitle.text = getString(
                    R.string.card_info_block_item_for,
                    recipient.displayedInfo.title
                )
                binding.tvItemValue.text = recipient.displayedInfo.maskedNumber.takeLast(5)
            } else if (recipient is Account) {
                binding.tvItemTitle.text = getString(
                    R.string.card_info_block_item_for,
                    getString(R.string.account_currency, recipient.balances.currency)
                )
                binding.tvItemValue.text = recipient.displayedInfo.maskedNumber
            }

            // The opener puts the amount as a Double (CashBackFragment2's withdraw button).
            binding.tvAmount.text = arguments?.getDouble("EXTRA_WITHDRAW_AMOUNT")?.toString()

            // The button text is shared with the exchange success dialogs.
            binding.btnDone.text = getString(R.string.exchange_success_button_text)
            // CashbackWithdrawClickListener is declared nowhere; Done closes the screen the way
            // its error sheets do (back stack popped, activity finished).
            binding.btnDone.setOnClickListener { ConfirmAction(this, 0)() }

        }
        (host as CashbackWithdrawFragment).invoke()
    }
}
