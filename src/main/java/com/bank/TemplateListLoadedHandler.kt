/*
 * Applies a loaded receiver list to the template editor. On success it replaces
 * editor.receiverItems. If the list is not empty, it swaps the loading veil for the recipient view
 * and binds a header item chosen by the template's saved receiver. The receiver is looked up as an
 * Account or a Card by id, and index 0 is used when nothing matches. A result that is not SUCCESS
 * changes nothing.
 */
package com.bank

import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType

class TemplateListLoadedHandler(
    @JvmField val binding: FragmentEditTemplateNewDesignBinding,
    @JvmField val editor: EditTemplateFragment,
    @JvmField val template: Template
) : (Result<*>) -> Unit {

    override fun invoke(listRes: Result<*>) {


        if (listRes.status == Result.Status.SUCCESS) {
            // An unchecked cast, so a payload that is not a List fails here, while wrong element
            // types surface only later.
            val resultList = listRes.data as List<Parcelable>
            // Clearing before addAll replaces the items, so a repeated load does not duplicate
            // them.
            editor.receiverItems.clear()
            editor.receiverItems.addAll(resultList)

            // With an empty list the veil stays visible and no header is bound.
            if (editor.receiverItems.isNotEmpty()) {
                ViewUtils.fadeOut(binding.receiverLoadingVeil)
                ViewUtils.fadeIn(binding.recipient.root)
                // хедер выставлять только когда список не пустой
                val receiverSelectedId = when (template.operationType) {
                    // These casts throw if the params subtype does not match the operation type.
                    TemplateOperationType.CDB_IBANK_TRANSFER,
                    -> (template.params as TemplateParams.TransferParams).receiverId
                    TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> (template.params as TemplateParams.OtherCardTopup).receiverId
                    else -> null
                }

                // Any operation type other than these two always shows the first item.
                val index = when (template.operationType) {
                    TemplateOperationType.CDB_IBANK_TRANSFER,
                    -> {
                        val receiverTypeParam =
                            (template.params as TemplateParams.TransferParams).receiverType

                        var indexTemp = -1
                        // A null receiverSelectedId leaves indexTemp at -1, which becomes 0 below.
                        receiverSelectedId?.let { receiverSelectedId ->
                            when ((template.params as TemplateParams.TransferParams).receiverType) {
                                TemplateReceiverType.Account -> {
                                    // indexOfFirst gives -1 when nothing matches, for example when
                                    // the id belongs to a Card but the receiverType is Account.
                                    indexTemp =
                                        resultList.indexOfFirst { it is Account && it.id == receiverSelectedId }
                                }
                                TemplateReceiverType.Card -> {
                                    indexTemp =
                                        resultList.indexOfFirst { it is Card && it.id == receiverSelectedId }
                                }
                            }
                        }

                        // Example: for the list [Card 7, Account 9] and receiverType Account, id 9
                        // gives 1, while id 5 gives -1 and so 0.
                        if (indexTemp < 0) {
                            0
                        } else {
                            indexTemp
                        }
                    }

                    TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                        var indexTemp = -1
                        receiverSelectedId?.let { receiverSelectedId ->
                            when ((template.params as TemplateParams.OtherCardTopup).senderType) {
                                TemplateSenderType.Account -> {
                                    indexTemp =
                                        resultList.indexOfFirst { it is Account && it.id == receiverSelectedId }
                                }
                                TemplateSenderType.Card -> {
                                    indexTemp =
                                        resultList.indexOfFirst { it is Card && it.id == receiverSelectedId }
                                }
                            }
                        }

                        if (indexTemp < 0) {
                            0
                        } else {
                            indexTemp
                        }
                    }
                    else -> 0
                }


                // index is 0 or a position found in resultList, which has the same contents as
                // receiverItems, so it is within bounds of the non-empty list.
                val first = editor.receiverItems[index]
                editor.bindHeaderItem(first as Parcelable)
            }
        }
    }
}
