package com.bank

import android.content.Context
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
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.rebbix.telviro.R
import ua.telviro.ui.orders.details.compose.details.views.setupMapView

/**
 * Callback whose argument meaning depends on branch. Branch 0 sets up a map, with owner as the
 * LatLng, binding as the Context, extra as the language and the parameter as the MapView. Any
 * other branch handles a sender-loading Result for EditTemplateFragment, with extra as the
 * Template.
 */
class SendersResultHandler(
    private val owner: Any?,
    private val branch: Int,
    private val binding: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        when (branch) {
            0 -> {
                val lang = extra as String
                val view = param as MapView
                return setupMapView(owner as LatLng, binding as Context, lang, view)
            }

            else -> {
                val result = param as Result<*>
                val handler: EditTemplateFragment = owner as EditTemplateFragment
                val b: TemplateEditBinding = binding as TemplateEditBinding
                val cardInfoVeil = b.cardInfoVeil
                val clCardInfo = b.clCardInfo
                val btnSave = b.btnSave

                // While loading, saving is disabled and a placeholder replaces the card block
                // until a final status arrives.
                if (result.status == Result.Status.LOADING) {
                    result.data as Senders?
                    handler.applyButtonState(
                        false,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.design?.buttonColor)
                    )
                    clCardInfo.hide()
                    cardInfoVeil.root.show()
                }

                if (result.status == Result.Status.SUCCESS) {
                    val senders = result.data as Senders
                    cardInfoVeil.root.hide()
                    clCardInfo.show()
                    handler.applyButtonState(
                        true,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.design?.buttonColor)
                    )
                    val senderList = handler.senders
                    // The shared sender list is cleared before refilling, so repeated successes
                    // replace the list rather than append to it.
                    senderList.clear()
                    val filtered = ArrayList<Any?>()
                    for (item in senders.sortedSenders) {
                        val sender = item as Parcelable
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
                        val editedTemplate = handler.template
                        if (editedTemplate != null) {
                            val senderType: TemplateSenderType = editedTemplate.params.senderType
                            val senderId = editedTemplate.params.senderId
                            val index = findSenderIndex(senderList, senderType, senderId)
                            // When the saved sender is not in the filtered list, for example a
                            // foreign-currency card on a utility template, the first remaining
                            // sender is selected instead.
                            handler.selectSender(senderList[if (index == -1) 0 else index] as Parcelable)
                        }
                    } else {
                        val message = handler.getString(R.string.empty_card_error)
                        val cornerRadius = handler.design?.buttonCornerRadius
                        val info = DesignInfo(
                            buttonBackgroundColor = handler.design?.buttonColor,
                            buttonCornerRadius = handler.design?.buttonCornerRadius
                        )
                        handler.showInfoDialog(
                            designInfo = info,
                            cornerRadius = cornerRadius,
                            message = message,
                            onAction = FragmentAction(handler, 8)
                        )
                        handler.applyButtonState(
                            false,
                            btnSave,
                            color = BankUtils.parseColorOrNull(handler.design?.buttonColor)
                        )
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    // An error result must carry an error; a null one throws here before the
                    // button is disabled.
                    result.error!!
                    handler.applyButtonState(
                        false,
                        btnSave,
                        color = BankUtils.parseColorOrNull(handler.design?.buttonColor)
                    )
                }
                return Unit
            }
        }
    }
}
