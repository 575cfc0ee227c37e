/*
 * Fixed set of singleton UI events for loading, result messages, retry, empty and dismiss states,
 * none carrying data.
 */
package com.bank

sealed class UiEvent : BaseEvent() {
    object ShowLoadingEvent : UiEvent()
    object HideLoadingEvent : UiEvent()
    object ShowErrorEvent : UiEvent()
    object ShowSuccessEvent : UiEvent()
    object ShowWarningEvent : UiEvent()
    object ShowInfoEvent : UiEvent()
    object ShowRetryEvent : UiEvent()
    object ShowEmptyEvent : UiEvent()
    object ShowDismissEvent : UiEvent()
}
