/*
 * Lets a type build its domain model from an optional integer, null by default.
 */
package com.bank.data.common

interface DomainWithIntParamMapper<T> {
    fun mapToDomainModel(param: Int? = null): T
}
