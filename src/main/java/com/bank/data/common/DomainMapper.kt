/*
 * Lets a type convert itself into a domain model with no inputs.
 */
package com.bank.data.common

interface DomainMapper<T> {
    fun mapToDomainModel(): T
}
