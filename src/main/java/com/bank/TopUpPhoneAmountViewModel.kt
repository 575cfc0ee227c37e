package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.topupphone.PhoneNumberInfo
import com.bank.domain.model.templates.TemplateSenderType
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopUpPhoneAmountViewModel(
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val getInfoUseCase: TopUpPhoneInfoUseCase,
    val getFeeUseCase: TopUpPhoneGetFeeUseCase,
    val topUpUseCase: TopUpPhoneUseCase,
    val templatesUseCase: TemplatesUseCase,
    val transactionUseCase: TransactionUseCase,
    val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val accountsUseCase: GetAccountsUseCase
) : ViewModel() {

    val cardsAndAccountsState = LiveEvent<Result<CardsAndAccounts>>()
    /**
     * The same LiveEvent is exposed under a second name, so both refer to one event source.
     */
    val cardsAndAccountsFlow = cardsAndAccountsState

    /**
     * Amount starts at zero until the user enters one.
     */
    val amountFlow = MutableStateFlow(0.0)

    val selectedItemFlow =
        MutableStateFlow<Any?>(null)

    val eventFlow = MutableSharedFlow<Any>()

    var phoneNumber = ""

    var isSelected = false

    var p2pItem: P2pItem? = null

    /**
     * Card is the default sender type until something selects another.
     */
    var senderType = TemplateSenderType.Card

    var templateParams: TemplateParams? = null

    var amountText = ""

    var recipientPhone: String? = null


    val closeEvent = LiveEvent<Unit>()

    val transferResultState = LiveEvent<Result<Unit>>()
    val transferResultFlow = transferResultState

    val topUpResultState = LiveEvent<Result<Unit>>()

    /**
     * Fired when the sender cards must be read again (a card screen reported a change).
     */
    val updateCardEvent = LiveEvent<Unit>()

    /**
     * The recipient's phone details, loaded by [loadPhoneInfo].
     */
    val phoneInfoState = LiveEvent<Result<PhoneNumberInfo>>()

    /**
     * The comment the user attached to the top-up; null until one is set.
     */
    var paymentComment: String? = null

    fun setComment(comment: String) {
        paymentComment = comment
    }

    fun loadPhoneInfo(number: String) {
        viewModelScope.launch {
            getInfoUseCase(number).collect { phoneInfoState.value = it }
        }
    }

    /** The answers of [topUp]: OTP, PIN or success (ResultHandler2's top-up arm routes them). */
    val paymentResult = LiveEvent<Result<PaymentResultDomain>>()

    /** The id the top-up names its sender by (see [topUp]); null while there is no sender. */
    val senderId: String?
        get() = when (val sender = selectedItemFlow.value ?: p2pItem) {
            is Card -> sender.id
            is Account -> sender.iban
            is P2pItem.Payment.Card -> sender.id
            is P2pItem.Payment.Account -> sender.iban
            else -> null
        }

    /**
     * Top up: pays [amountFlow] from the chosen sender (the picked card or account, else the main
     * screen's) with [paymentComment]; each result goes to [paymentResult]. A card is named by its
     * id and an account by its IBAN, as in a transfer.
     */
    fun topUp() {
        val from = senderId ?: return
        viewModelScope.launch {
            topUpUseCase(from, amountFlow.value, paymentComment).collect { paymentResult.value = it }
        }
    }

    /**
     * Refreshes the chosen sender and its transactions (at most 4 s), then calls [onSuccess].
     */
    fun finishPayment(onSuccess: () -> Unit) {
        viewModelScope.launch { RefreshBeforeSuccessCoroutine(onSuccess, this@TopUpPhoneAmountViewModel)() }
    }

    init {
        viewModelScope.launch {
            // collectLatest drops work for a superseded item; nulls are skipped, so p2pItem keeps
            // the last non-null value.
            getCardsAndAccountsUseCase.getMainScreenP2PItem().collectLatest {
                if (it != null) {
                    p2pItem = it
                }
            }
        }
    }

    val pendingCount = LiveEvent<Int>()
}
