/*
 * Turns each sender-loading Result for the template edit screen into UI state. While loading, the
 * card block is veiled and save is disabled. On success, senders are filtered into the fragment's
 * senderItems and the edited template's sender is bound. On error, save stays disabled. owner,
 * binding and extra must be an EditTemplateFragment, its FragmentEditTemplateNewDesignBinding and
 * a Template, or a cast throws.
 */
package com.bank

import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateSenderType
import com.rebbix.telviro.R

/**
 * Callback whose argument meaning depends on branch. Any branch handles a sender-loading Result
 * for EditTemplateFragment (owner), with binding as its FragmentEditTemplateNewDesignBinding and
 * extra as the Template.
 */
class SendersResultHandler(
    private val owner: Any?,
    private val branch: Int,
    private val binding: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every status; the three status checks are separate ifs, so any other status
     * changes nothing.
     */
    override operator fun invoke(param: Any?): Any? {
        // Every branch value takes the else path, so branch does not change behaviour.
        when (branch) {
            else -> {
                val result = param as Result<*>
                val handler: EditTemplateFragment = owner as EditTemplateFragment
                val b: FragmentEditTemplateNewDesignBinding = binding as FragmentEditTemplateNewDesignBinding
                val cardInfoVeil = b.cardInfoVeil
                val clCardInfo = b.clCardInfo
                val btnSave = b.btnSave

                if (result.status == Result.Status.LOADING) {
                    result.data as Senders?
                    handler.applyButtonState(
                        false,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.getDesign()?.buttonColor)
                    )
                    // The details block stays hidden behind the veil until a SUCCESS result swaps
                    // them back.
                    clCardInfo.hide()
                    cardInfoVeil.show()
                }

                if (result.status == Result.Status.SUCCESS) {
                    val senders = result.data as Senders
                    cardInfoVeil.hide()
                    clCardInfo.show()
                    handler.applyButtonState(
                        true,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.getDesign()?.buttonColor)
                    )
                    // The fragment's list is cleared and refilled in place rather than replaced,
                    // so the same list object afterwards holds exactly the accepted senders.
                    val senderList = handler.senderItems
                    senderList.clear()
                    val filtered = ArrayList<Any>()
                    // The sortedSenders order is kept. For a CDB_IBANK_UTILITIES template, a Card
                    // or Account passes only when its currency symbol equals the literal below.
                    // Other sender kinds, and every sender of any other operation type, pass; a
                    // card with a different symbol is dropped for utilities but kept otherwise.
                    for (item in senders.sortedSenders) {
                        val sender = item as Parcelable
                        // extra is cast once per sender, so an empty sender list never checks that
                        // it is a Template.
                        val template = extra as Template
                        // Utility payments accept only hryvnia senders
                        val accepted = if (sender is Card &&
                            template.operationType == TemplateOperationType.CDB_IBANK_UTILITIES
                        ) {
                            sender.displayedInfo.currencySymbol == "\u20b4"
                        } else if (sender !is Account ||
                            template.operationType != TemplateOperationType.CDB_IBANK_UTILITIES
                        ) {
                            true
                        } else {
                            sender.displayedInfo.currencySymbol == "\u20b4"
                        }
                        if (accepted) {
                            filtered.add(item)
                        }
                    }
                    senderList.addAll(filtered)

                    if (senderList.isNotEmpty()) {
                        val editedTemplate = handler.getTemplate()
                        if (editedTemplate != null) {
                            val senderType: TemplateSenderType = editedTemplate.params.senderType
                            val senderId = editedTemplate.params.senderId
                            // Example: a Card-type template whose senderId is not among the
                            // filtered senders gives -1, so the first sender is bound instead;
                            // with no template being edited nothing is bound.
                            val index = findSenderIndex(senderList, senderType, senderId)
                            handler.bindSenderItem(senderList[if (index == -1) 0 else index] as Parcelable)
                        }
                    } else {
                        // With no acceptable sender, the user gets an error dialog styled from the
                        // screen design, and save is disabled below.
                        val message = handler.getString(R.string.empty_card_error)
                        val cornerRadius = handler.getDesign()?.buttonCornerRadius
                        val info = DesignInfo(
                            buttonBackgroundColor = handler.getDesign()?.buttonColor,
                            buttonCornerRadius = handler.getDesign()?.buttonCornerRadius
                        )
                        // OK closes the sheet, as the screen's error sheets do.
                        handler.showInfoDialog(
                            designInfo = info,
                            buttonCornerRadius = cornerRadius,
                            content = message,
                            onConfirm = { FragmentPopAction(handler, 5)() }
                        )
                        handler.applyButtonState(
                            false,
                            btnSave,
                            color = BankUtils.parseColorOrNull(handler.getDesign()?.buttonColor)
                        )
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    // An ERROR result must carry an error; a null one throws here before the
                    // button is updated.
                    result.error!!
                    handler.applyButtonState(
                        false,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.getDesign()?.buttonColor)
                    )
                }
                return Unit
            }
        }
    }

    /** Position of the template's sender in [senders]: the card with id [senderId] or the account with that IBAN, by [senderType]; -1 when none. */
    private fun findSenderIndex(senders: List<Any>, senderType: TemplateSenderType, senderId: String): Int =
        senders.indexOfFirst {
            // The when covers both sender types, so each template type matches only its own kind:
            // cards by id, accounts by IBAN.
            when (senderType) {
                TemplateSenderType.Card -> it is Card && it.id == senderId
                TemplateSenderType.Account -> it is Account && it.iban == senderId
            }
        }
}
