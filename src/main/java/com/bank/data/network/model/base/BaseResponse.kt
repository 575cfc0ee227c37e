/*
 * Base type that gives each response a nullable list of API errors.
 */
package com.bank.data.network.model.base

abstract class BaseResponse {
    abstract val errors: List<ErrorApi>?
}
