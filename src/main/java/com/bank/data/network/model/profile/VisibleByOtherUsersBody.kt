package com.bank.data.network.model.profile

/**
 * Wraps one Boolean, isVisible, as a body with one field.
 */
data class VisibleByOtherUsersBody(
    val isVisible: Boolean
)
