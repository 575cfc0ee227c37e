package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.map
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import kotlinx.coroutines.launch

/**
 * The bank's marketing notifications: the list screen (pages, unread filter, unread count) and
 * the main screen's messages.
 */
class NotificationsViewModel(
    val getMarketingNotificationUseCase: GetMarketingNotificationUseCase,
    val sharedEventRepository: SharedEventRepository
) : ViewModel() {

    /** What the list screen loads; the name is the screen type sent with the request. */
    class LoadParams {
        enum class Mode { LIST }
    }

    /** What the main screen loads; the name is the screen type sent with the request. */
    class Request {
        enum class Screen { MAIN }
    }

    /** The notifications shown in the list, the pages loaded so far joined. */
    val notifications = LiveEvent<List<MarketingNotificationDetails>>()

    val unread = LiveEvent<Int>()

    /** True while the list is loading. */
    val state = LiveEvent<Boolean>()

    /** The main screen's messages. */
    val messagesState = LiveEvent<Result<List<MarketingNotificationDetails>>>()

    /** The unread count of the main screen's notifications bell. */
    val marketingNotificationsState = LiveEvent<Result<Int>>()

    /** The main screen's message just marked as read. */
    val marketingMessages = LiveEvent<Result<String>>()

    private var listMode = LoadParams.Mode.LIST
    private var listFilter = false
    private var listPage = 0

    private var messagesScreen = Request.Screen.MAIN
    private var messagesPage: Int? = null
    private var messagesFilter = true

    /** Loads the list from [page] (0 starts anew) in [mode]; [filter] keeps only unread ones. */
    fun load(mode: LoadParams.Mode, page: Int, filter: Boolean) {
        listMode = mode
        listPage = page
        listFilter = filter
        viewModelScope.launch {
            getMarketingNotificationUseCase.getNotificationsList(mode.name, page, filter).collect { result ->
                state.value = result.status == Result.Status.LOADING
                if (result.status == Result.Status.SUCCESS) {
                    val items = result.data.orEmpty()
                    notifications.value =
                        if (page == 0) items else notifications.value.orEmpty() + items
                }
            }
        }
    }

    /** Loads the next page of the list as it is now. */
    fun getNotifications(page: Int) = load(listMode, page, listFilter)

    /** Loads the list again as it was last asked for. */
    fun retry() = load(listMode, listPage, listFilter)

    /** Loads one message alone (opened from a push). */
    fun loadMessage(messageId: String) {
        viewModelScope.launch {
            getMarketingNotificationUseCase.getMarketingNotificationDetails(messageId).collect { result ->
                state.value = result.status == Result.Status.LOADING
                if (result.status == Result.Status.SUCCESS) {
                    notifications.value = listOfNotNull(result.data)
                }
            }
        }
    }

    fun loadUnread() {
        viewModelScope.launch {
            getMarketingNotificationUseCase.getUnreadNotificationsCount().collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    result.data?.let { unread.value = it }
                }
            }
        }
    }

    /** The list's message being marked read (MarkNotificationReadJob): the message itself once it is. */
    val resultState = LiveEvent<Result<MarketingNotificationDetails>>()

    /** Marks a message of the list read (resultState), then refreshes the unread count. */
    fun markAsRead(details: MarketingNotificationDetails) {
        viewModelScope.launch {
            MarkNotificationReadJob(this@NotificationsViewModel, details).run()
            if (resultState.value?.status == Result.Status.SUCCESS) {
                loadUnread()
            }
        }
    }

    fun loadMessages(screen: Request.Screen, page: Int?, filter: Boolean) {
        messagesScreen = screen
        messagesPage = page
        messagesFilter = filter
        viewModelScope.launch {
            getMarketingNotificationUseCase.getNotificationsList(screen.name, page, filter).collect {
                messagesState.value = it
            }
        }
    }

    fun loadMarketingNotifications() {
        viewModelScope.launch {
            getMarketingNotificationUseCase.getUnreadNotificationsCount().collect {
                marketingNotificationsState.value = it
            }
        }
    }

    fun markRead(messageId: String) {
        viewModelScope.launch {
            getMarketingNotificationUseCase.markNotificationAsRead(messageId).collect { result ->
                marketingMessages.value = result.map { messageId }
            }
        }
    }

    /**
     * Marks a message read, then loads the main screen's messages again (the main screen reloads
     * the unread count on marketingMessages).
     */
    fun markReadAndUpdate(messageId: String) {
        viewModelScope.launch {
            getMarketingNotificationUseCase.markNotificationAsRead(messageId).collect { result ->
                marketingMessages.value = result.map { messageId }
                if (result.status == Result.Status.SUCCESS) {
                    loadMessages(messagesScreen, messagesPage, messagesFilter)
                }
            }
        }
    }
}
