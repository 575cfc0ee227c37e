package com.bank

/**
 * Kind of receiver a transfer goes to; the order is the one saved templates rely on
 * (SaveTemplateContinuation reads the ordinal).
 */
enum class ReceiverType {
    RECEIVER_ACCOUNT,
    RECEIVER_CARD,
    PHONE,
    IBAN,
    MOBILE
}
