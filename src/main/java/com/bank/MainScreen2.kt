package com.bank

/** The three screens of the main host's bottom navigation: home, more and products. */
enum class MainScreen2 {
    Primary,
    Secondary,
    Tertiary
}

/** The name SharedEventsViewModel gives the main host's screens. */
typealias ScreenState = MainScreen2

/** A switch of the main host's screen: the one shown before (null at first) and the one to show. */
data class ScreenStateValue(val previous: MainScreen2?, val current: MainScreen2)

/** The name the dispatcher that applies a switch gives it. */
typealias MainScreenTransition = ScreenStateValue

/**
 * Asks the main host to show [screen]; [event] carries whether a cash-credit request is pending,
 * and is handed out only once.
 */
class ScreenUpdated(val screen: MainScreen2, val event: ConsumableEvent<Boolean>) : UiEvent()

/** Content that is handed out once: later reads of [getContentIfNotHandled] return null. */
open class ConsumableEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
