package com.bank.domain.extensions

fun Any.logd(message: String) {
    // Logging is disabled
}
