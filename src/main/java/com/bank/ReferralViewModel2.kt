package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.referral.ReferralSms
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReferralViewModel2(
    val syncTemplatesUseCase: SyncTemplatesUseCase,
    val getAllP2pItemsUseCase: GetAllP2pItemsUseCase,
    val referralUseCase: ReferralUseCase
) : ViewModel() {

    val stringState = LiveEvent<String>()
    val unitState = LiveEvent<Unit>()
    val booleanState = LiveEvent<Boolean>()
    val errorState = LiveEvent<Result.Error>()
    val loadingState = LiveEvent<Boolean>()
    /**
     * Starts as an empty query string.
     */
    val searchQuery = MutableStateFlow("")
    val intState = LiveEvent<Int>()
    val referralInfo = LiveEvent<ReferralInfo>()
    val resultState = LiveEvent<Result<Unit>>()
    val p2pItems = LiveEvent<List<P2pItem>>()

    init {
        // The created event is not stored, so nothing can observe it.
        LiveEvent<Any>()
    }

    val selectedContacts = ArrayList<P2pItem>()
    val contactsList = ArrayList<P2pItem>()
    /** The running contact filter (SubscribeFilterLambda); a new referral load replaces it. */
    var filterJob: Job? = null
    val cashbackInfo = LiveEvent<Result<CashbackInfoScreen>>()
    val referralSms = LiveEvent<Result<ReferralSms>>()

    /**
     * Loads the referral info of the user [id]; getReferralInfo (GetReferralInfoAction.kt) posts
     * loading, the contacts, the info and errors.
     */
    fun requestReferral(id: Int) {
        viewModelScope.launch {
            getReferralInfo(id)
        }
    }

    /**
     * Starts reloading the contacts on every unitState trigger (ReferralContactsCollector posts
     * loading, the contact count and errors).
     */
    fun collectReferralContactsState() {
        viewModelScope.launch {
            ReferralContactsCollector(this@ReferralViewModel2).subscribeOnContactsP2pItems()
        }
    }

    /**
     * Sends invitations to the checked [contacts]; each result is posted to resultState.
     */
    fun sendReferrals(contacts: List<P2pItem.Contact>) {
        viewModelScope.launch {
            referralUseCase.setCustomerInvites(contacts).collectLatest { resultState.value = it }
        }
    }

    /**
     * The includeContacts flag is not read; sync is always requested with true, and first() waits
     * for only the first emitted value.
     */
    fun syncContacts(includeContacts: Boolean) {
        viewModelScope.launch {
            syncTemplatesUseCase.invoke(true).first()
        }
    }
}
