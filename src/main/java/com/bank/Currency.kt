package com.bank

/** Product tag sent with the cash credit analytics events (Event). */
enum class Currency {
    CAPITAL
}
