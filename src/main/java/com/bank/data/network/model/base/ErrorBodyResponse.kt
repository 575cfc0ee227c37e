/*
 * Error body combining payload data, API errors and error-screen data, each of them nullable.
 */
package com.bank.data.network.model.base

data class ErrorBodyResponse(
    val data: ErrorBodyData?,
    val errors: List<ErrorApi>?,
    val errorScreenData: ErrorScreenData?
)
