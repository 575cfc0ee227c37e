/*
 * Keeps an editable copy of a template in templateLiveData, seeded from oldTemplate, and exposes
 * LiveData and one-shot LiveEvents to the receiver editing screen. Receiver input (phone text, a
 * picked card or account, a picture) replaces that copy with new params through data-class copy.
 * applyChanges then sends the current copy to templatesUseCase.editTemplate and reports back
 * through unitResult. Sender lists reach sendersResult from two sources, the receiver's senders
 * (loadReceiverSenders) and stored cards (subscribeCardsAccountsRoom), so whichever emits last is
 * what observers see. Phone text goes through onReceiverTextChanged, which sets validationState
 * and passes only plausible lengths and prefixes on to updateMobileReceiver.
 */
package com.bank

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReceiverViewModel(
    val oldTemplate: Template,
    val getSendersUseCase: P2pGetSendersUseCase,
    val templatesUseCase: TemplatesUseCase,
    getItemsUseCase: P2pGetItemsUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val utilitiesUseCase: UtilitiesUseCase
) : ViewModel() {

    val sendersResult = LiveEvent<Result<Senders>>()

    /**
     * Both start from the old template's params; no method here writes them back into
     * templateLiveData.
     */
    var senderType = oldTemplate.params.senderType
    var senderId = oldTemplate.params.senderId

    val unitResult = LiveEvent<Result<Unit>>()

    /**
     * This is the one working copy: each edit method reads its current value and posts a changed
     * copy, so edits accumulate. If the value were null, every ?.copy would post null.
     */
    val templateLiveData: MutableLiveData<Template> = MutableLiveData(oldTemplate)

    /**
     * Built from the database flow through asLiveData, so it is collected only while observed.
     */
    val cardsAndAccounts: LiveData<Result<List<Parcelable>>> =
        getItemsUseCase.getCardsAndAccountsFromDb().asLiveData()

    val validationState = LiveEvent<ValidationState?>()


    /**
     * Matches "UA" followed by exactly 27 digits, which is 29 characters in all.
     */
    val ibanRegex = "UA\\d{27}"

    /** Filled from a scanned payment QR code: the receiver IBAN digits, amount and purpose. */
    val qrIban = MutableLiveData<String?>()
    val qrAmount = MutableLiveData<String>()
    val qrPurpose = MutableLiveData<String>()

    /** String resource of the error a snackbar shows, e.g. when a scanned code holds no IBAN. */
    val errorSnackBar = LiveEvent<Int>()


    val textEvent = LiveEvent<String>()
    val nameEvent = LiveEvent<String>()
    val phoneEvent = LiveEvent<String>()
    val pictureEvent = LiveEvent<String>()


    val utilityProvidersResult = LiveEvent<Result<List<UtilityProvider>>>()
    val countEvent = LiveEvent<Int>()


    /**
     * Takes the receiver id from the params type that fits the operation type. A params object of
     * another subclass makes the cast throw ClassCastException. Any other operation type gives
     * null, which yields an empty Senders.
     */
    fun loadReceiverSenders() {
        val receiverId =
            when (oldTemplate.operationType) {
                TemplateOperationType.CDB_IBANK_TRANSFER -> {
                    val params = oldTemplate.params as TemplateParams.TransferParams
                    params.receiverId
                }
                TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                    val params = oldTemplate.params as TemplateParams.P2PParams
                    params.receiverId
                }
                TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK,
                TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
                    val params = oldTemplate.params as TemplateParams.IbanParams
                    params.receiverId
                }
                else -> null
            }
        getSendersByReceiver(receiverId)
    }

    fun getSendersByReceiver(receiverId: String?) {
        viewModelScope.launch {
            if (receiverId != null) {
                // collectLatest runs for the life of viewModelScope, and each emission overwrites
                // sendersResult.
                getSendersUseCase.invoke(receiverId).collectLatest {
                    sendersResult.value = it
                }
            } else {
                sendersResult.value = Result.success(Senders())
            }
        }
    }

    /**
     * The regex accepts "0501234567", "80501234567", "380501234567" and "+380501234567", and the
     * phone is stored exactly as typed, prefix included. A match clears validationState to null; a
     * mismatch changes nothing. The branch follows the type of the params argument, but the cast
     * is on the template's own params, so the two must be the same subclass or the cast throws.
     */
    fun updateMobileReceiver(
        phone: String,
        params: TemplateParams?
    ) {
        // Ukrainian mobile number, optionally prefixed with +38, 38 or 8
        if (Regex("^\\+?3?8?(0\\d{9})\$").matches(phone)) {
            validationState.value = null
            when (params) {
                is TemplateParams.MobileP2PParams -> {
                    val mobileP2pParams =
                        (templateLiveData.value?.params as TemplateParams.MobileP2PParams)
                    templateLiveData.value =
                        templateLiveData.value?.copy(params = mobileP2pParams.copy(phoneNumber = phone))
                }
                is TemplateParams.MobileRefillParams -> {
                    val mobileRefillParams =
                        (templateLiveData.value?.params as TemplateParams.MobileRefillParams)
                    templateLiveData.value =
                        templateLiveData.value?.copy(params = mobileRefillParams.copy(phoneNumber = phone))
                }
                else -> {}
            }

        }
    }

    /**
     * An account puts its iban into receiverId and a card its id. CardNumber leaves params
     * unchanged but still posts a copy, Phone throws IllegalItemException, and other operation
     * types are ignored.
     */
    fun applyPaymentItem(
        p2pIteM: P2pItem.Payment,
        type: TemplateOperationType?
    ) {
        when (type) {
            TemplateOperationType.CDB_IBANK_TRANSFER -> {
                var params = templateLiveData.value?.params as TemplateParams.TransferParams
                when (p2pIteM) {
                    is P2pItem.Payment.Account -> {
                        params = params.copy(
                            receiverId = p2pIteM.iban,
                            receiverType = TemplateReceiverType.Account
                        )
                    }
                    is P2pItem.Payment.Card -> {
                        params = params.copy(
                            receiverId = p2pIteM.id,
                            receiverType = TemplateReceiverType.Card
                        )
                    }
                    is P2pItem.Payment.CardNumber -> {}
                    is P2pItem.Payment.Phone -> throw IllegalItemException()
                }

                templateLiveData.value = templateLiveData.value?.copy(params = params)
            }
            // Applies the same mapping as the transfer branch, but to OtherCardTopup params.
            TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                var params = templateLiveData.value?.params as TemplateParams.OtherCardTopup
                when (p2pIteM) {
                    is P2pItem.Payment.Account -> {
                        params = params.copy(
                            receiverId = p2pIteM.iban,
                            receiverType = TemplateReceiverType.Account
                        )
                    }
                    is P2pItem.Payment.Card -> {
                        params = params.copy(
                            receiverId = p2pIteM.id,
                            receiverType = TemplateReceiverType.Card
                        )
                    }
                    is P2pItem.Payment.CardNumber -> {}
                    is P2pItem.Payment.Phone -> throw IllegalItemException()
                }

                templateLiveData.value = templateLiveData.value?.copy(params = params)
            }
            else -> {}
        }
    }

    /**
     * Each length from 10 to 13 has one complete prefix that is forwarded; the shorter forms of a
     * longer prefix get InvalidLength, and anything else gets InvalidPrefix. For example,
     * "0501234567" is forwarded, while "3805012345" (10 characters, valid prefix, too short) gives
     * InvalidLength.
     */
    fun onReceiverTextChanged(
        text: String,
        params: TemplateParams?
    ) {
        // None of the later length checks matches out-of-range text, so this InvalidLength is
        // final.
        if (text.length !in textLengthRange) {
            validationState.value = ValidationState.InvalidLength
        }
        //mobile
        if (text.length == 10) {
            if (text.startsWith("0")) {
                updateMobileReceiver(text, params)
            } else if (!text.startsWith("80") && !text.startsWith("380") && !text.startsWith("+380")) {
                validationState.value = ValidationState.InvalidPrefix
            } else {
                validationState.value = ValidationState.InvalidLength
            }
        }

        // Eleven characters fit "80" followed by nine more digits, e.g. "80501234567".
        if (text.length == 11) {
            if (text.startsWith("80")) {
                updateMobileReceiver(text, params)
            } else if (!text.startsWith("380") && !text.startsWith("+380")) {
                validationState.value = ValidationState.InvalidPrefix
            } else {
                validationState.value = ValidationState.InvalidLength
            }
        }
        // A 12-character text starting "+380" is one digit short, so it counts as a length error,
        // not a prefix error.
        if (text.length == 12) {
            if (text.startsWith("380")) {
                updateMobileReceiver(text, params)
            } else if (text.startsWith("+380")) {
                validationState.value = ValidationState.InvalidLength
            } else {
                validationState.value = ValidationState.InvalidPrefix
            }
        }
        // Thirteen characters is the full international form, e.g. "+380501234567".
        if (text.length == 13) {
            if (text.startsWith("+380")) {
                updateMobileReceiver(text, params)
            } else {
                validationState.value = ValidationState.InvalidPrefix
            }
        }
    }

    /**
     * Replaces only the picture and does nothing while no template is set.
     */
    fun setPicture(pictureString: String) {
        templateLiveData.value =
            templateLiveData.value?.copy(picture = pictureString)
    }


    /**
     * Only SUCCESS emissions are handled, and their data is assumed non-null. The Senders built
     * here holds cards only, replacing whatever loadReceiverSenders posted. buffer(2) lets the
     * database flow run up to two emissions ahead of the collector.
     */
    fun subscribeCardsAccountsRoom() {
        viewModelScope.launch {
            getCardsAndAccountsUseCase.getCardsAndAccountFromRoom().buffer(2).collectLatest {
                if (it.status == Result.Status.SUCCESS) {
                    val cardsAndAccounts = it.data!!
                    sendersResult.value = Result.success(Senders(cards = cardsAndAccounts.cards))
                }
            }
        }
    }

    /**
     * Sends the edited template; each result of the edit call goes to unitResult.
     */
    fun applyChanges() {
        // With no template there is nothing to send, so the method returns without emitting a
        // result.
        val template = templateLiveData.value ?: return
        viewModelScope.launch {
            templatesUseCase.editTemplate(template).collectLatest {
                unitResult.value = it
            }
        }
    }

    /**
     * Among this file's methods, only InvalidLength and InvalidPrefix are set; a valid phone
     * clears the state to null instead.
     */
    sealed class ValidationState {
        object Pending : ValidationState()
        object InvalidLength : ValidationState()
        object Valid : ValidationState()
        object InvalidPrefix : ValidationState()
    }

    companion object {
        /**
         * Spans the shortest accepted form, "0" plus nine digits (10 characters), to the longest,
         * "+380" plus nine digits (13 characters).
         */
        val textLengthRange = (10..13)
    }

}
