/*
 * Adapts nine single-argument callbacks to one function type, so each instance is created with a
 * branch number and two captured values and later receives one runtime argument. invoke(Any?)
 * casts the captured values and the argument to the types that branch expects and then either
 * forwards them to a static helper on another class or runs one of the overloads below. The branch
 * set at construction never changes, so one instance always runs the same body. Overloads run on
 * the caller's thread and touch views and view models directly; only the signature branch starts a
 * coroutine.
 */
package com.bank

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.data.database.dao.CardsDao_Impl
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.dao.OnboardingProgressDao_Impl
import com.bank.data.database.dao.ProfileDao_Impl
import com.bank.data.database.enity.ProfileEntity
import com.bank.data.repository.SettingsRepositoryImpl
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.transferfromanycard.CardOtherBank
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

// Several one-argument callbacks merged into one class; [branch] selects which body runs.
@Suppress("UNCHECKED_CAST")
class SwitchLambda2(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Every branch casts before doing any work, so a captured value or argument of the wrong type,
     * or null, throws here instead of inside the helper; the List casts are unchecked because of
     * erasure, so their element types are not verified.
     */
    override fun invoke(p1: Any?): Any? {
        // Branches 0 through 7 are matched exactly; any other number, including negatives, falls
        // to the signature branch at the end.
        when (branch) {
            0 -> return CardsDao_Impl.invokeDeleteAll(first as CardsDao_Impl, second as List<Nothing>, p1 as SQLiteConnection)
            1 -> return ContactsDao_Impl.runInsert(first as ContactsDao_Impl, second as List<Nothing>, p1 as SQLiteConnection)
            // Overload resolution picks the three-argument Bundle version from the cast types, so
            // this is not a recursive call into invoke(Any?), and the branch yields Unit.
            2 -> return invoke(p1 as Bundle, first as ArrayList<Parcelable>, second as Design)
            3 -> return OnboardingProgressDao_Impl.callUpsertList(first as OnboardingProgressDao_Impl, second as List<Nothing>, p1 as SQLiteConnection)
            // Same overload pattern as branch 2: the Boolean argument selects the
            // SelectSenderFragment overload, which returns Unit.
            4 -> return invoke(
                p1 as Boolean,
                first as SelectSenderFragment,
                second as SelectSenderBinding
            )
            // Unlike the other DAO branches, the captured second value is a single entity rather
            // than a list.
            5 -> return ProfileDao_Impl.deleteProfileLambda(first as ProfileDao_Impl, second as ProfileEntity, p1 as SQLiteConnection)
            6 -> return invoke(first as SendStatementFragment, second as FragmentSendStatementBinding, p1 as Result<File>)
            // Here the runtime argument is the Boolean and both captured values are LiveData;
            // whatever the repository helper returns is passed back to the caller.
            7 -> return SettingsRepositoryImpl.onBlurEnabledChanged(first as MediatorLiveData<Boolean>, second as LiveData<List<String>>, p1 as Boolean)
            else -> {
                // Default branch: the argument is the drawn bitmap, first is the fragment and
                // second is the flow that receives the signed file.
                val bitMap = p1 as Bitmap
                val fragment = first as SignatureDocumentFragment
                val signedFile = second as MutableStateFlow<File?>
                // Accessing viewLifecycleOwner throws if the fragment has no view, and the
                // launched save is cancelled when that view lifecycle ends.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    SignatureDocumentFragment.saveSignedPdf(signedFile, bitMap)
                }
                // Returns as soon as the coroutine is started, without waiting for the PDF to be
                // saved.
                return Unit
            }
        }
    }

    /**
     * Writes the product list and screen design into the given bundle under fixed keys; the reader
     * must use the same keys.
     */
    private fun invoke(
        bundle: Bundle,
        products: ArrayList<Parcelable>,
        design: Design
    ) {
        // The ArrayList constructor makes a copy, so the bundle does not share the caller's list
        // object.
        bundle.putParcelableArrayList("DEPOSITS_PRODUCTS_LIST", ArrayList(products))
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }

    /**
     * Rebuilds the sender screen each time the toggle changes: it picks the IBAN or non-IBAN
     * layout, binds the selected payment, then applies template and replenish arguments, copies
     * document lists and refreshes senders and fee.
     */
    fun invoke(
        isChecked: Boolean,
        fragment: SelectSenderFragment,
        binding: SelectSenderBinding
    ) {
        // The toggle is stored on the fragment before any flow check, and the same value is later
        // passed to the card and account binders.
        fragment.flagState = isChecked
        val isIban = fragment.isIbanFlow()
        if (isIban) {
            binding.titleText.text = fragment.getString(R.string.iban_pay_info_title)
            ViewUtils.hide(binding.recipient.root)
            ViewUtils.hide(binding.recipientCardNumberBlock.root)
            val ibanBlock = binding.recipientIbanBlock
            ViewUtils.show(ibanBlock.root)

            // With no selected payment this whole block is skipped and the receiver type keeps its
            // previous value.
            fragment.selectedPayment()?.let { payment ->
                if (payment is P2pItem.Payment.Account) {
                    ibanBlock.ibanNameText.text = payment.receiverName
                    fragment.paymentViewModel().setValuesForBankRequisites(payment.receiverName)
                    binding.amountField.setText(payment.amount.toString())
                    // The dialog launcher captures this payment, so the info button shows data for
                    // the payment bound now.
                    ibanBlock.ivIbanMoreInfo.setOnClickListener(IbanPayInfoDialogLauncher(fragment, payment))

                    if (payment.isInstantPaymentAvailable) {
                        binding.instantPaymentText.text = fragment.getString(R.string.iban_instant_payment)
                        ViewUtils.show(binding.mcvIsInstantPaymentAvailable)
                        // The switch is only ever turned on here; for other transfer types it
                        // keeps whatever state it already had.
                        if (payment.instantPaymentType == SharedEvent.IbanFromQREvent.TransferType.INSTANT_MERCHANT) {
                            binding.instantPaymentSwitch.isChecked = true
                        }
                    }

                    // Field editability follows the payment, so an Account with isAmountEditable
                    // false keeps the prefilled amount locked.
                    binding.amountField.isEnabled = payment.isAmountEditable
                }
                // Runs for any payment type in the IBAN flow, not only Account, and the receiver
                // type is set to IBAN in every case.
                fragment.paymentViewModel().setReceiverProcessModel(payment)
                fragment.paymentViewModel().receiverType = ReceiverType.RECEIVER_IBAN
            }
        } else {
            // Only the title text depends on isReplenish here; the payment binding below is the
            // same for both titles.
            val titleRes = if (fragment.isReplenish()) {
                R.string.button_main_screen_text_replenish
            } else {
                R.string.p2p_select_sender_title
            }
            binding.titleText.text = fragment.getString(titleRes)
            fragment.selectedPayment()?.let { payment ->
                val backgroundView = binding.ivScreenBackground
                val recipient = binding.recipient
                val ibanBlock = binding.recipientIbanBlock
                val cardNumberBlock = binding.recipientCardNumberBlock

                // Card and Account show the recipient block and store senderId; CardNumber and
                // Phone show the card-number block instead; other payment types change no views
                // and leave the receiver type unchanged.
                when (payment) {
                    is P2pItem.Payment.Card -> {
                        fragment.senderId = payment.id
                        ViewUtils.hide(ibanBlock.root)
                        ViewUtils.hide(cardNumberBlock.root)

                        ViewUtils.show(recipient.root)

                        // A null screenBackground falls back to the bundled full-screen drawable
                        // instead of leaving the previous image.
                        if (payment.screenBackground != null) {
                            ImageLoader.load(backgroundView, payment.screenBackground)
                        } else {
                            backgroundView.setImageResource(R.drawable.background_p2p_full_screen)
                        }

                        // The same call, with the Account binder, appears in the Account case
                        // below, and both mark the view as a receiver.
                        CardViewHolder.bindCard(recipient, payment, isChecked = isChecked, isReceiver = true)
                        fragment.paymentViewModel().receiverType = ReceiverType.RECEIVER_CARD
                    }

                    is P2pItem.Payment.Account -> {
                        fragment.senderId = payment.id
                        ViewUtils.hide(ibanBlock.root)
                        ViewUtils.hide(cardNumberBlock.root)

                        ViewUtils.show(recipient.root)
                        if (payment.screenBackground != null) {
                            ImageLoader.load(backgroundView, payment.screenBackground)
                        } else {
                            backgroundView.setImageResource(R.drawable.background_p2p_full_screen)
                        }

                        P2pAccountViewHolder.bindAccount(recipient, payment, isChecked = isChecked, isReceiver = true)
                        fragment.paymentViewModel().receiverType = ReceiverType.RECEIVER_ACCOUNT

                    }

                    is P2pItem.Payment.CardNumber -> {
                        ViewUtils.hide(ibanBlock.root)
                        ViewUtils.hide(recipient.root)
                        ViewUtils.show(cardNumberBlock.root)
                        cardNumberBlock.bankNameText.text = payment.bankName
                        ImageLoader.load(cardNumberBlock.ivBankLogo, payment.bankLogo)
                        // The provider logo is shown for card numbers but hidden again in the
                        // Phone case, so each case sets its visibility itself.
                        ViewUtils.show(cardNumberBlock.ivProviderLogo)
                        // Visa card numbers start with 4
                        cardNumberBlock.ivProviderLogo.setImageResource(
                            if (payment.cardNumber.startsWith("4")) R.drawable.ic_visa
                            else R.drawable.ic_mastercard
                        )
                        cardNumberBlock.cardNumberText.text = payment.cardNumber
                        fragment.paymentViewModel().receiverType = ReceiverType.RECEIVER_CARD_NUMBER

                    }

                    is P2pItem.Payment.Phone -> {
                        ViewUtils.hide(ibanBlock.root)
                        ViewUtils.hide(recipient.root)
                        ViewUtils.show(cardNumberBlock.root)
                        ViewUtils.hide(cardNumberBlock.ivProviderLogo)
                            // Only three step values bind an alias: "ALIAS" passes true, "BCD" and
                            // "MIX" pass false, and "MIX" binds only when both the alias account
                            // number and the IBAN are non-empty; other values bind nothing.
                            when (payment.step) {
                                "MIX" -> {
                                    if (
                                        payment.visaAliasAccountNumber.isNotEmpty()
                                        && payment.iban.isNotEmpty()
                                    ) {
                                        val fragmentBinding = fragment.aliasBinding()
                                        ViewUtils.show(fragmentBinding.ivAliasArrow)
                                        fragmentBinding.mcvReceiverBlock.setOnClickListener(
                                            PhoneReceiverClickListener(fragment, payment)
                                        )
                                        fragment.bindPhoneAlias(payment, false)
                                    }
                                }
                                "ALIAS" -> fragment.bindPhoneAlias(payment, true)
                                "BCD" -> fragment.bindPhoneAlias(payment, false)
                                else -> Unit
                            }

                        // Receiver type and common requisites are set for every phone payment,
                        // even when no alias was bound above.
                        fragment.paymentViewModel().receiverType = ReceiverType.RECEIVER_PHONE
                        fragment.paymentViewModel().setValuesForCommonRequisites(
                            recipient = payment.contactName,
                            phone = payment.phone
                        )
                    }

                    else -> Unit
                }
            }
        }

        // Runs after the payment binding, so a template amount overwrites the amount set from an
        // IBAN Account payment earlier in this method.
        fragment.arguments?.getParcelable<Template>("TEMPLATE")
            ?.let { template ->
                fragment.paymentViewModel().applyTemplate(template)
                binding.amountField.setText(formatAmount(template.params.amount))

                // Only the OtherCardTopup parameter type reads the other-bank card argument; other
                // template types apply just the template and the amount.
                when (template.params) {
                    is TemplateParams.OtherCardTopup -> {
                        fragment.arguments?.getParcelable<CardOtherBank>("EXTRA_CARD_OTHER_BANK")
                            ?.let { bank ->
                                binding.cardOtherBankText.text = "₴"
                                fragment.cardOtherBank = bank
                                fragment.paymentViewModel().cardOtherBank = bank
                                fragment.applyCardOtherBank(cardOtherBank = bank)
                            }
                    }
                    else -> Unit
                }
            }

        // Runs whether or not a template was present, so with both a template of OtherCardTopup
        // type and replenish mode the same bank is applied twice.
        if (fragment.isReplenish()) {
            if (fragment.arguments?.getParcelable<CardOtherBank>("EXTRA_CARD_OTHER_BANK") != null) {
                fragment.arguments?.getParcelable<CardOtherBank>("EXTRA_CARD_OTHER_BANK")?.let { bank ->
                    binding.cardOtherBankText.text = "₴"
                    fragment.cardOtherBank = bank
                    fragment.paymentViewModel().cardOtherBank = bank
                    fragment.applyCardOtherBank(cardOtherBank = bank)
                }
            }
        }

        // Each list is copied only when its LiveData currently holds a value; a null value leaves
        // the view model's list as it was.
        fragment.cardsAndAccounts.value?.let { fields ->
            fragment.paymentViewModel().mobileDocuments = fields
        }

        fragment.factRecFields.value?.let { fields ->
            fragment.paymentViewModel().ibanDocuments = fields
        }

        fragment.paymentViewModel().updateSenders()

        // Acts as a change check, so the fee is resubscribed only when the card number changes:
        // stored "A" and current "B" calls subscribeFee and stores "B", and a later call with "B"
        // skips it.
        if (fragment.paymentViewModel().cardNumber != currentCardNumber(fragment.paymentViewModel())) {
            fragment.paymentViewModel().subscribeFee()
            fragment.paymentViewModel().cardNumber = currentCardNumber(fragment.paymentViewModel())
        }
    }

    /**
     * Handles a PDF download result: on success it stores the file and shows it in the viewer, and
     * on error it reports the code and disables the share button.
     */
    private fun invoke(
        fragment: SendStatementFragment,
        binding: FragmentSendStatementBinding,
        result: Result<File>
    ) {
        // Statuses other than SUCCESS and ERROR do nothing, so the progress overlay is hidden only
        // on the error path here.
        when (result.status) {
            Result.Status.SUCCESS -> {
                // A SUCCESS result with null data throws at this assertion.
                val file = result.data!!
                fragment.viewModel.value.downloadedFile = file

                // The fragment itself is registered as both render and error listener for the
                // viewer.
                binding.pdfView.apply {
                    openDocument(file)
                    renderListener = fragment
                    scrollToTop()
                    errorListener = fragment
                    pageSpacing = 12
                    computeContentHeight()
                }
            }

            Result.Status.ERROR -> {
                // An ERROR result with a null error throws before any error UI is shown.
                val error = result.error!!
                fragment.showErrors(code = error)
                fragment.styleButton(
                    false,
                    binding.btnShare,
                    color = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                )
                // The overlay is hidden after the button is styled with the design's button color,
                // which falls back to null when that color cannot be parsed.
                ViewUtils.hide(binding.progress.flProgress)
            }

            else -> Unit
        }
    }
}
