package com.bank.domain.model.notification

/**
 * What a notification button does when pressed, read from its clickNextType.
 */
enum class ButtonAction {
    OPEN_URL,
    OPEN_SCREEN,
    ACTION_NOT_FOUND
}
