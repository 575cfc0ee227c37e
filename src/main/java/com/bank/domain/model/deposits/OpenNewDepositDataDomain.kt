package com.bank.domain.model.deposits

/**
 * Answer to opening a deposit: the new contract and the operation that funds it.
 */
data class OpenNewDepositDataDomain(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "",
    val message: String = "",
    val path: String = "",
    val externalID: String = "",
    val contractDepoID: String = "",
    val operationID: String = ""
)
