package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.P2pInputState
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateSenderType
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCaseImpl.P2pItems
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class P2pViewModel(
    val getItemsUseCase: P2pGetItemsUseCase,
    val getInputStateUseCase: P2pGetInputStateUseCase,
    val getAllP2pItemsUseCase: GetAllP2pItemsUseCase,
    val syncTemplatesUseCase: SyncTemplatesUseCase,
    val P2pPaymentCardByPhoneUseCase: P2pPaymentCardByPhoneUseCase,
    val getSendersUseCase: P2pGetSendersUseCase,
    val profileUseCase: GetProfileUseCase,
    val getBankInfoCase: GetBankInfoCase
) : ViewModel() {

    /** The user's profile, once the profile subscription has delivered it. */
    var profile: Profile? = null
        private set
    var selectedItem: P2pItem? = null

    val phoneNumberState: MutableStateFlow<String> = MutableStateFlow("")
    val itemResult = LiveEvent<Result<P2pItem>>()

    val cardInfoResult = LiveEvent<Result<P2pCardInfoByPhoneNumber>>()
    /**
     * Same object as cardInfoResult, exposed under a second name.
     */
    val cardInfo: LiveEvent<Result<P2pCardInfoByPhoneNumber>> = cardInfoResult

    val bankInfosResult = LiveEvent<Result<List<BankInfo>>>()
    /**
     * Same object as bankInfosResult.
     */
    val bankInfos: LiveEvent<Result<List<BankInfo>>> = bankInfosResult

    var p2pItems : P2pItems = P2pItems()

    /**
     * The cast to ArrayList relies on map returning an ArrayList at runtime; any other list type
     * would throw ClassCastException.
     */
    fun getTemplateItems(): ArrayList<P2pItem.P2PTemplateItem> = p2pItems.templates.map { it as P2pItem.P2PTemplateItem } as ArrayList<P2pItem.P2PTemplateItem>
    val p2pItemsState = LiveEvent<P2pItems>()

    /** Each Unit posted here loads all P2P items again. */
    val refreshEvent = LiveEvent<Unit>()

    /** The search query the items are filtered by (see subscribeForFilter). */
    val errorMessage = LiveEvent<String>()
    val isLoading = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Result.Error>()

    /** True while a search query is being applied to the items. */
    val isSearching = LiveEvent<Boolean>()

    /** The items the recipients list shows: the latest, possibly filtered, P2P items. */
    val recipients: LiveData<List<P2pItem>> = p2pItemsState.map { it.all }

    /** The template items of the latest P2P items (the templates row of the recipient screen). */
    val templates: LiveData<List<P2pItem>> = p2pItemsState.map { it.templates }

    /**
     * Filters the items by [query] (card number, IBAN, contact name or phone); a complete card number
     * is also looked up for its bank into [bankInfosResult] (the recipient header and "create payment").
     */
    fun search(query: String) {
        errorMessage.value = query
        if ((getInputStateUseCase(query) as? P2pInputState.CardNumber)?.isValid == true) {
            viewModelScope.launch { getBankInfoCase(query.replace(" ", "")).collectLatest { bankInfosResult.value = it } }
        }
    }

    /** Syncs the phone's contacts into the templates; a granted permission forces the sync. */
    fun syncContacts(isPermissionGranted: Boolean) {
        viewModelScope.launch {
            com.bank.syncContacts(this@P2pViewModel, isPermissionGranted)
        }
    }

    /**
     * Waits 100 ms after the last keystroke before computing the state; a newer number cancels the
     * pending computation, so only the latest input is emitted.
     */
    val inputState: LiveData<P2pInputState> = phoneNumberState
        .debounce(100)
        .transformLatest { data ->
            emit(getInputStateUseCase(data))
        }.asLiveData()

    val sendersResult = MutableLiveData<Result<Senders>>()

    /** The bank of the card number looked up into [bankInfosResult]; null until a lookup succeeds. */
    val bankInfo: LiveData<BankInfo?> = bankInfosResult.map {
        if (it.status == Result.Status.SUCCESS) it.data?.firstOrNull() else null
    }

    /** The recipient found by [getCardByPhone], as the phone payment the sender screen takes. */
    val phonePayment: LiveData<P2pItem.Payment.Phone> = MediatorLiveData<P2pItem.Payment.Phone>().apply {
        addSource(cardInfoResult) { result ->
            if (result.status == Result.Status.SUCCESS) {
                val info = result.data!!
                value = P2pItem.Payment.Phone(
                    contractID = info.payment_card.contractID,
                    iban = info.payment_card.iban,
                    okpo = info.payment_card.okpo,
                    pan = info.payment_card.pan,
                    fullName = info.payment_card.fullName,
                    plasticID = info.payment_card.plasticID,
                    visaAliasAccountNumber = info.visaAlias.recipientPrimaryAccountNumber,
                    visaAliasRecipientName = info.visaAlias.recipientName,
                    visaAliasIssuerName = info.visaAlias.issuerName,
                    step = info.step
                )
            }
        }
    }

    /** The template the recipient screen applies: the one [createPayment] builds from the typed recipient. */
    val selectedTemplate = LiveEvent<Template>()

    /**
     * "Create payment" on the recipient screen: a typed phone number becomes a mobile P2P template
     * (the screen then looks up the phone's card), anything else a card P2P template whose receiver
     * is the typed card number (the screen then opens the sender step with that card).
     */
    fun createPayment(input: String) {
        val receiver = input.replace(" ", "")
        selectedTemplate.value = if (getInputStateUseCase(input) is P2pInputState.PhoneNumber) {
            Template(operationType = TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P,
                params = TemplateParams.MobileP2PParams(phoneNumber = receiver, senderType = TemplateSenderType.Card, senderId = ""))
        } else {
            Template(operationType = TemplateOperationType.CDB_IBANK_TRANSFER_P2P,
                params = TemplateParams.P2PParams(receiverId = receiver, senderType = TemplateSenderType.Card, senderId = ""))
        }
    }

    /** Loads the P2P item of a transfer template into [itemResult]. */
    fun loadTransferTemplate(params: TemplateParams.TransferParams) {
        viewModelScope.launch {
            getItemsUseCase.getP2pItemFromTemplate(params).collectLatest {
                itemResult.value = it
            }
        }
    }

    fun getCardByPhone(phoneNumber: String) {
        viewModelScope.launch {
            // Each call starts a new collector; earlier calls are not cancelled, so several
            // collectors can write cardInfoResult.
            this@P2pViewModel.P2pPaymentCardByPhoneUseCase.invoke(phoneNumber).collectLatest {
                cardInfoResult.value = it
            }
        }
    }

    init {
        viewModelScope.launch {
            profileUseCase.subscribeProfileRoom().collectLatest { result ->
                if (result.status == Result.Status.LOADING) {
                    result.data
                }
                if (result.status == Result.Status.SUCCESS) {
                    // An empty profile list leaves profile null; a success with null data
                    // throws here.
                    profile = result.data!!.firstOrNull()
                }
                // An error result with a null error throws; otherwise the value is discarded.
                if (result.status == Result.Status.ERROR) result.error!!
            }
        }

        viewModelScope.launch {
            getSendersUseCase.mainScreenSelectedP2PItem().collectLatest {
                // Null emissions are ignored, so the last non-null selection is kept.
                if (it != null) selectedItem = it
            }
        }
    }

    companion object
}
