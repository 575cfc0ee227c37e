/*
 * Represents an API call outcome: success with a body, error with text and code, empty or loading.
 */
package com.bank

sealed class ApiResult<out T> {
    data class Success<T>(val body: ResponseBody) : ApiResult<T>()
    data class Error(val errorBody: String, val code: Int = -1) : ApiResult<Nothing>()
    object Empty : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
}
