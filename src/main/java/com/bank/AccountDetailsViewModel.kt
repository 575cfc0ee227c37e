package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.AttachedCardsModel
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.launch

/**
 * The account details screen: the user's profile from the local store, the cards attached to the
 * account, and the shared events the screen sends to the others.
 */
class AccountDetailsViewModel(
    val profileUseCase: GetProfileUseCase,
    val getContractUseCase: GetContractUseCase,
    val repository: GetAccountsUseCase,
    val sharedEventRepository: SharedEventRepository
) : ViewModel() {

    val profileResult = MutableLiveData<Result<List<Profile>>>()

    val attachedCards = LiveEvent<Result<List<AttachedCardsModel>>>()

    /** Follows the stored profiles into profileResult (SubscribeProfileRoomCoroutine2). */
    fun loadAccountDetails() {
        viewModelScope.launch { SubscribeProfileRoomCoroutine2(this@AccountDetailsViewModel).run() }
    }

    /** Sends the card-navigation event to the shared event store, where the main screen picks it up. */
    fun navigateToCard(event: SharedEvent.NavigateToCardEvent) {
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(event)
        }
    }
}
