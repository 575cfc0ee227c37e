/*
 * Sealed outcome type that holds either a success value or the thrown error.
 */
package ua.telviro.data.rest

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
