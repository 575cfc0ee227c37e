package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The support messengers of the card and credit screens: the list the user can choose from, the
 * main one, and choosing a new main one.
 */
class CardViewModel(
    private val getListMessengerUseCase: GetListMessengerUseCase,
    private val getMainMessengerUseCase: GetMainMessengerUseCase,
    private val setMainMessengerUseCase: SetMainMessengerUseCase
) : ViewModel() {

    val messengers = LiveEvent<List<Messenger>>()

    /** Every answer for the messenger list but loading, errors included. */
    val selectionData = LiveEvent<Result<GetListMessenger>>()

    /** Every answer for the main messenger but loading, errors included. */
    val mainMessenger = LiveEvent<Result<GetMainMessenger>>()

    /** Emitted when the feedback screen's load begins. */
    val profileAction = LiveEvent<Any?>()

    /** The link of the messenger the user picked, for the feedback screen to open. */
    val messengerLink = LiveEvent<String>()

    /** What the main messenger request threw. */
    val messengerError = LiveEvent<Throwable>()

    fun load() {
        profileAction.value = Unit
        viewModelScope.launch {
            getMainMessengerUseCase()
                .catch { messengerError.value = it }
                .collect { result ->
                    if (result.status == Result.Status.SUCCESS) {
                        mainMessenger.value = result
                    }
                }
        }
    }

    fun loadMessengers() {
        viewModelScope.launch {
            getListMessengerUseCase().collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    messengers.value = result.data!!.list
                }
                if (result.status != Result.Status.LOADING) {
                    selectionData.value = result
                }
            }
        }
    }

    fun loadMainMessenger() {
        viewModelScope.launch {
            getMainMessengerUseCase().collect { result ->
                if (result.status != Result.Status.LOADING) {
                    mainMessenger.value = result
                }
            }
        }
    }

    /** Loads the messenger list and the main messenger again (the screens call it once the profile has arrived). */
    fun refresh() {
        loadMessengers()
        loadMainMessenger()
    }

    /** The picked messenger becomes the main one; once the server has taken it, its link is handed out to open. */
    fun selectMessenger(messengerId: String) {
        viewModelScope.launch {
            setMainMessengerUseCase(messengerId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    messengers.value?.firstOrNull { it.id == messengerId }?.let { messengerLink.value = it.link }
                }
            }
        }
    }

    /** Once the server has taken the new main messenger, it is loaded again. */
    fun setMainMessenger(mainMessengerId: String) {
        viewModelScope.launch {
            setMainMessengerUseCase(mainMessengerId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    loadMainMessenger()
                }
            }
        }
    }
}
