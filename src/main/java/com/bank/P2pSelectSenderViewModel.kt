/*
 * Holds the state of the P2P transfer screens where the user picks a sender, enters an amount and
 * a receiver, and then sends the transfer or saves it as a template. Screen input comes in through
 * selectSender, setAmount and setReceiver and lands in the uiState flow, receiverInput and the
 * senderType/senderId fields. buildTemplateParams combines that state with the receiverType field
 * into params for one of five receiver kinds. saveTemplate wraps those params in a Template and
 * posts the use case's results on transferResult. After a successful transfer,
 * refreshBeforeSuccess reloads the sender's card or account and its transactions for at most four
 * seconds before handing control back.
 */
package com.bank

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType
import com.bank.domain.model.transferfromanycard.CardOtherBank
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * All use cases arrive through the constructor, and the init block below starts using two of them
 * as soon as an instance exists.
 */
class P2pSelectSenderViewModel(
    val getSendersUseCase: P2pGetSendersUseCase,
    private val getFeeUseCase: P2pGetFeeUseCase,
    val processUseCase: P2pProcessUseCase,
    private val templatesUseCase: TemplatesUseCase,
    private val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    private val transactionUseCase: TransactionUseCase,
    private val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val cashBackUseCase: CashBackUseCase,
    private val accountsUseCase: GetAccountsUseCase
) : ViewModel() {

    var templateParams: TemplateParams? = null
    var template: Template? = null
    var cardOtherBank: CardOtherBank? = null
    var selectedP2pItem: P2pItem? = null
    var cardNumber: String? = null
    var receiverName: String? = null
    var amount: Double = 0.0
    /**
     * Only the IBAN branch of buildTemplateParams reads these two maps. Blank values in
     * mobileDocuments are dropped, ibanDocuments entries are copied as they are, and a null map
     * gives a null list.
     */
    var mobileDocuments: Map<String, String>? = null
    var ibanDocuments: Map<String, String>? = null
    /**
     * receiverPhone and receiverName feed only the MOBILE branch; unlike the other receiver kinds,
     * they are not taken from uiState.
     */
    var receiverPhone: String = ""
    var currency: String = ""

    /**
     * Selects the branch both here and in saveTemplate's operation type, so the params and the
     * operation type always match for a given value. It stays RECEIVER_CARD unless the screen sets
     * it.
     */
    var receiverType: ReceiverType = ReceiverType.RECEIVER_CARD

    /**
     * Reads amount and receiver from uiState at call time, and senderType/senderId from the fields
     * set by selectSender. If no sender was selected, these stay Card and an empty id.
     */
    fun buildTemplateParams(): TemplateParams {
        return when (receiverType) {
            ReceiverType.RECEIVER_ACCOUNT -> {
                TemplateParams.TransferParams(
                    uiState.value.amount,
                    TemplateReceiverType.Account,
                    uiState.value.receiver,
                    senderType,
                    senderId
                )
            }
            ReceiverType.RECEIVER_CARD -> {
                TemplateParams.TransferParams(
                    uiState.value.amount,
                    TemplateReceiverType.Card,
                    uiState.value.receiver,
                    senderType,
                    senderId
                )
            }
            ReceiverType.PHONE -> {
                TemplateParams.P2PParams(
                    uiState.value.amount,
                    receiverInput.value.replace(" ", ""),
                    senderType,
                    senderId
                )
            }
            ReceiverType.IBAN -> {
                TemplateParams.IbanParams(
                    amount = uiState.value.amount,
                    senderType = senderType,
                    senderId = senderId,
                    receiverId = uiState.value.receiver,
                    receiverName = uiState.value.receiverName,
                    receiverCode = uiState.value.receiverCode,
                    description = uiState.value.description,
                    governmentFields = mobileDocuments?.filter { !it.value.isBlank() }?.map {
                        TemplateParams.Doc(
                            fieldType = it.key,
                            value = it.value
                        )
                    } as ArrayList<TemplateParams.Doc>?,
                    factReceiverFields = ibanDocuments?.map { TemplateParams.Doc(it.key, it.value) }
                        as ArrayList<TemplateParams.Doc>?
                )
            }
            ReceiverType.MOBILE -> {
                TemplateParams.MobileP2PParams(
                    receiverPhone,
                    receiverName,
                    uiState.value.amount,
                    senderType,
                    senderId
                )
            }
        }
    }

    /**
     * Обновляет счет/карту и транзакции перед показом успеха.
     * @param p2pSuccess карта или счёт для обновления; если null, берётся отправитель из состояния
     * @param onFinished вызывается после обновления или по истечении 4 секунд
     */
    fun refreshBeforeSuccess(
        p2pSuccess: Parcelable?,
        onFinished: () -> Unit
    ) {
        // Runs in viewModelScope, so if the ViewModel is cleared first the work is cancelled and
        // onFinished is never called.
        viewModelScope.launch {
            // 1. Не дольше 4 секунд
            withTimeoutOrNull(4000) {
                // 2. Параллельно обновляем данные
                coroutineScope {
                    // Both refreshes run as children of coroutineScope, and each catches its own
                    // exceptions, so one failed request neither cancels the other nor skips
                    // onFinished. When the 4000 ms limit is reached, withTimeoutOrNull cancels
                    // both and returns null, and onFinished still runs afterwards.
                    val refreshCardOrAccount = launch {
                        if (p2pSuccess != null) {
                            // An object that is neither Card nor Account refreshes nothing. The
                            // fallback to the selected sender applies only when p2pSuccess is
                            // null.
                            when (p2pSuccess) {
                                is Card -> {
                                    try {
                                        // collectLatest with an empty body just drains the flow,
                                        // and this launch ends only when the flow completes. A
                                        // flow that never completes therefore keeps this branch
                                        // busy until the timeout.
                                        getCardsAndAccountsUseCase.getCardsFromServer().collectLatest { }
                                    } catch (e: Exception) {
                                    }
                                }
                                is Account -> {
                                    try {
                                        accountsUseCase.getAccountFromServer().collectLatest { }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } else {
                            try {
                                // Falls back to the sender stored by selectSender. If none was
                                // chosen, or it is another kind of P2pItem, nothing is refreshed.
                                when (uiState.value.senderP2pItem) {
                                    is P2pItem.Payment.Card -> getCardsAndAccountsUseCase.getCardsFromServer()
                                        .collectLatest { }

                                    is P2pItem.Payment.Account -> accountsUseCase.getAccountFromServer()
                                        .collectLatest { }
                                    else -> Unit
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    val refreshTransactions = launch {
                        if (p2pSuccess != null) {
                            when (p2pSuccess) {
                                is Card -> {
                                    try {
                                        // Requests transactions with isRefresh and forceRenew set
                                        // and with no key or lastId. The coins setting counts as
                                        // true when its value is null.
                                        transactionUseCase.getTransactionFromCard(
                                            id = p2pSuccess.id,
                                            isRefresh = true,
                                            isShowCoins = isShowCoinsUseCase().value ?: true,
                                            key = null,
                                            lastId = null,
                                            forceRenew = true
                                        ).collectLatest { }

                                    } catch (e: Exception) {
                                    }
                                }

                                is Account -> {
                                    try {
                                        transactionUseCase.getTransactionFromAccount(
                                            id = p2pSuccess.id,
                                            isRefresh = true,
                                            isShowCoins = isShowCoinsUseCase().value ?: true,
                                            key = null,
                                            lastId = null,
                                            forceRenew = true
                                        ).collectLatest { }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } else {
                            try {
                                // Sends the same requests as the branches above, keyed by the id
                                // of the sender held in uiState.
                                when (val sender = uiState.value.senderP2pItem) {
                                    is P2pItem.Payment.Card -> transactionUseCase.getTransactionFromCard(
                                        id = sender.id,
                                        isRefresh = true,
                                        isShowCoins = isShowCoinsUseCase().value ?: true,
                                        key = null,
                                        lastId = null,
                                        forceRenew = true
                                    ).collectLatest { }

                                    is P2pItem.Payment.Account -> transactionUseCase.getTransactionFromAccount(
                                        id = sender.id,
                                        isRefresh = true,
                                        isShowCoins = isShowCoinsUseCase().value ?: true,
                                        key = null,
                                        lastId = null,
                                        forceRenew = true
                                    ).collectLatest { }
                                    else -> Unit
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // 3. Ждём обоих
                    joinAll(refreshCardOrAccount, refreshTransactions)
                }
            }

            // 4. Вызываем callback
            onFinished()
        }
    }

    /**
     * Holds the raw receiver text as typed, spaces included; buildTemplateParams reads it only for
     * PHONE.
     */
    val receiverInput = MutableStateFlow<String>("")

    val emptyString = ""
    val refreshChannel = MutableSharedFlow<Unit>()

    /**
     * Must stay below receiverInput: Kotlin runs property initializers in declaration order, and
     * moving this line up would read receiverInput before it is set.
     */
    val uiState = MutableStateFlow(P2pProcessModel.ofReceiver(receiverInput.value))

    /**
     * Records the sender in three places: in uiState, which refreshBeforeSuccess reads; in
     * senderType/senderId, which buildTemplateParams reads; and in selectedP2pItem. A card is
     * identified by its id and an account by its iban.
     */
    fun selectSender(p2pItem: P2pItem.Payment) {
        uiState.value = uiState.value.copy(senderP2pItem = p2pItem)
        when (p2pItem) {
            is P2pItem.Payment.Card -> {
                senderType = TemplateSenderType.Card
                senderId = p2pItem.id
            }

            is P2pItem.Payment.Account -> {
                senderType = TemplateSenderType.Account
                senderId = p2pItem.iban
            }

            // тип отправителя здесь не меняется
            else -> TemplateSenderType.Card
        }
        // The init collector also overwrites selectedP2pItem whenever the main screen emits a
        // non-null item, so whichever value arrives last wins. That collector does not touch
        // uiState, senderType or senderId.
        this.selectedP2pItem = p2pItem
    }

    /**
     * senderType and senderId keep these defaults, Card with an empty id, until selectSender runs.
     */
    var selectedSenderId: String? = null
    var senderType: TemplateSenderType = TemplateSenderType.Card
    var senderId: String = ""

    /**
     * The amount typed on the sender screen goes into uiState, which the fee request and the transfer
     * read. [isChecked] is the screen's check box; nothing in the tree tells what it marks, so it
     * changes nothing here.
     */
    fun setAmount(rawValue: String, isChecked: Boolean) {
        uiState.value = uiState.value.copy(amount = rawValue.parseDoubleOrZero())
    }

    /**
     * Send on the amount step (SendButtonClickListener) for a sender of the user's own: the transfer
     * goes to the server and its results arrive on p2pResult. [requestId] is new for each accepted
     * tap; the process use case guards a second send with its own one-time token.
     */
    fun startFeeFlow(requestId: String) {
        // Hands the ViewModel itself to P2pClickSendCoroutine; because it runs in viewModelScope,
        // it is cancelled together with the ViewModel.
        viewModelScope.launch { P2pClickSendCoroutine(this@P2pSelectSenderViewModel) }
    }

    fun setReceiver(receiverString: String) {
        viewModelScope.launch {
            // receiverInput and uiState.receiver are set together, so the PHONE branch, which
            // reads receiverInput, and the other branches, which read uiState.receiver, see the
            // same text.
            receiverInput.value = receiverString
            uiState.value = uiState.value.copy(receiver = receiverString)
        }
    }

    init {
        viewModelScope.launch {
            // collectLatest keeps this subscription alive for the ViewModel's whole lifetime, and
            // a null emission leaves selectedP2pItem unchanged.
            getSendersUseCase.mainScreenSelectedP2PItem().collectLatest { card ->
                card?.let { selectedP2pItem = it }
            }
        }
        // Clears the process use case's one-time request token when the instance is created,
        // before this ViewModel can start any send.
        processUseCase.cleanOneTimeRequestToken()
    }

    val sendResult = LiveEvent<Result<Unit>>()
    val transferResult = LiveEvent<Result<Unit>>()

    val p2pResult = LiveEvent<Result<P2pSuccess>>()
    val cashbackResult = LiveEvent<Result<CashbackInfoScreen>>()
    val cardsAndAccountsResult = LiveEvent<Result<CardsAndAccounts>>()


    val sendersResult = LiveEvent<Result<Senders>>()
    val feeResult = LiveEvent<Int>()
    val pendingCount = LiveEvent<Int>()

    /**
     * The same LiveEvent object as cardsAndAccountsResult under a second name, not a copy.
     */
    val cardsAndAccounts = cardsAndAccountsResult

    /**
     * Saves the current transfer as a template named [templateName]; every result of the save is
     * published on transferResult. Both card/account receivers are saved as a plain transfer.
     */
    fun saveTemplate(templateName: String) {
        viewModelScope.launch {
            // Card and account receivers share one operation type; the receiver kind is still kept
            // in the TemplateReceiverType inside the params.
            val operationType = when (receiverType) {
                ReceiverType.RECEIVER_ACCOUNT -> TemplateOperationType.CDB_IBANK_TRANSFER
                ReceiverType.RECEIVER_CARD -> TemplateOperationType.CDB_IBANK_TRANSFER
                ReceiverType.PHONE -> TemplateOperationType.CDB_IBANK_TRANSFER_P2P
                ReceiverType.IBAN -> TemplateOperationType.CDB_IBANK_TRANSFER_IBAN
                ReceiverType.MOBILE -> TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P
            }
            val template = Template(
                operationType = operationType,
                name = templateName,
                params = buildTemplateParams()
            )
            // Posts each value the flow emits to transferResult in order, and the coroutine ends
            // when the flow completes.
            templatesUseCase.addTemplate(template).collect { transferResult.value = it }
        }
    }

}
