@file:JvmName("CancelReasonKt")

package ua.nortazo.hubapp.domain.model

/** Все причины, кроме [CancelReason.CODE_AUTO_CANCELLED_DUE_TO_INACTIVITY]. */
fun List<CancelReason>.visibleToUser(): List<CancelReason> =
    filterNot { it.code == CancelReason.CODE_AUTO_CANCELLED_DUE_TO_INACTIVITY }
