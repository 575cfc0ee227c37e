/*
 * A BaseResponse that carries just the errors list given at construction.
 */
package com.bank.data.network.model.base

class SuccessResponse(
    override val errors: List<ErrorApi>
) : BaseResponse()
