package com.bank.domain.model.transaction

/**
 * State of an operation as the statement reports it; UNDEF for anything not known.
 */
enum class TransactionStatus {
    SUCCESS,
    ERROR,
    UNDEF
}
