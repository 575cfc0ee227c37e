package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import kotlinx.coroutines.launch

/**
 * The support messengers: the list to choose from, the main (support) one, and choosing a new
 * main one.
 */
class MessengerViewModel(
    private val getListMessengerUseCase: GetListMessengerUseCase,
    private val getMainMessengerUseCase: GetMainMessengerUseCase,
    private val setMainMessengerUseCase: SetMainMessengerUseCase
) : ViewModel() {

    /** The main messenger channel. */
    val messengerLiveData = LiveEvent<MainChannel>()

    val messengersLiveData = LiveEvent<List<Messenger>>()

    /** The main channel's link. */
    val url = LiveEvent<String>()

    /** The link of the messenger just chosen as the main one, to open it. */
    val openMessenger = LiveEvent<String>()

    /** True once a messenger was saved as the main one. */
    val messengerState = LiveEvent<Boolean>()

    /** True once the main messenger was removed. */
    val messengerDeletedState = LiveEvent<Boolean>()

    /** The support chat link of the main messenger, or Error when there is none. */
    val messengerSupportUrlState = LiveEvent<MessengerSupportUrlState>()

    /** A messenger problem reported by the screens; Success asks for the support link. */
    val messengererrorState = LiveEvent<MessengerErrorState>()

    /** Loads the messengers to choose from, and the main one with them. */
    fun getMessengers() {
        viewModelScope.launch {
            getListMessengerUseCase().collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    result.data?.let { messengersLiveData.value = it.list }
                }
            }
        }
        getMessengersSupport()
    }

    /** Loads the main (support) messenger channel and its link. */
    fun getMessengersSupport() {
        viewModelScope.launch {
            getMainMessengerUseCase().collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    result.data?.let {
                        messengerLiveData.value = it.mainChannel
                        url.value = it.mainChannel.deeplink
                    }
                }
            }
        }
    }

    /** Asks for the support chat link of the main messenger. */
    fun messengerSupportUrl() {
        viewModelScope.launch {
            getMainMessengerUseCase().collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        val link = result.data?.mainChannel?.deeplink
                        messengerSupportUrlState.value =
                            if (link.isNullOrEmpty()) MessengerSupportUrlState.Error
                            else MessengerSupportUrlState.Success(link)
                    }
                    Result.Status.ERROR -> messengerSupportUrlState.value = MessengerSupportUrlState.Error
                    Result.Status.LOADING -> Unit
                }
            }
        }
    }

    /** Saves the chosen messenger as the main one; on success its link is handed out to open. */
    fun saveMainMessenger(mainMessengerId: String) {
        viewModelScope.launch {
            setMainMessengerUseCase(mainMessengerId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    messengerState.value = true
                    messengersLiveData.value?.firstOrNull { it.id == mainMessengerId }?.let {
                        openMessenger.value = it.link
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    messengerState.value = false
                }
            }
        }
    }
}
