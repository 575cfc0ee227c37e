/*
 * Lets a type build its domain model using an HTTP status code.
 */
package com.bank.data.common

interface DomainMapperWithHttpCode<T> {
    fun mapToDomainModel(httpCode: Int): T
}
