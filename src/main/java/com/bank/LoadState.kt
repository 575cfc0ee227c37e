package com.bank

/**
 * State of a document download as a screen renders it: Success carries the loaded content, Fail
 * the exception the download stopped with.
 */
sealed class LoadState<out T> {

    object Loading : LoadState<Nothing>()

    data class Success<out T>(val data: T) : LoadState<T>()

    data class Fail(val exception: Exception) : LoadState<Nothing>()
}
