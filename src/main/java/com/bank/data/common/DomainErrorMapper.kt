/*
 * Lets a type turn itself into a domain error, given an error-screen flag.
 */
package com.bank.data.common

interface DomainErrorMapper<T> {
    fun mapErrorToDomainModel(isShowErrorScreen: Boolean): T
}
