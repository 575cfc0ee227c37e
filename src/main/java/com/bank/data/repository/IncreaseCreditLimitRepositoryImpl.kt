/*
 * Implements the credit-limit increase repository by copying the caller's arguments into one
 * request body, sending it through NetworkApi and converting the response to the domain
 * IncreaseCreditLimit. The network call runs inside callApi with the injected CloudErrorMapper, so
 * the caller gets a Result rather than the raw response. The class keeps no state of its own
 * between calls.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.limits.FieldBody
import com.bank.data.network.model.limits.IncreaseCreditLimitBody
import com.bank.domain.model.Result
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimit
import com.bank.domain.repository.IncreaseCreditLimitRepository

class IncreaseCreditLimitRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : IncreaseCreditLimitRepository {

    /**
     * Every argument is nullable and is passed through unchanged, so a null here becomes a null
     * field in the body; nothing is checked before sending.
     */
    override suspend fun increaseCreditLimit(
        step: String?,
        creditContractId: Int?,
        orderId: String?,
        plasticId: String?,
        accountNum: String?,
        currencyCode: String?,
        creditLimit: Double?,
        fields: List<Field>?
    ): Result<IncreaseCreditLimit> =
        callApi(mapper = mapper) {
            // Each domain Field is copied member by member into a FieldBody, keeping list order; a
            // null fields list stays null, and an empty list is sent as an empty list.
            networkApi.increaseCreditLimit(
                IncreaseCreditLimitBody(
                    step = step,
                    creditContractID = creditContractId,
                    orderId = orderId,
                    plasticId = plasticId,
                    accountNum = accountNum,
                    currencyCode = currencyCode,
                    creditLimit = creditLimit,
                    fields = fields?.map { field ->
                        FieldBody(
                            id = field.id,
                            value = field.value,
                            latitude = field.latitude,
                            longitude = field.longitude,
                            altitude = field.altitude,
                            horizontalAccuracy = field.horizontalAccuracy,
                            verticalAccuracy = field.verticalAccuracy,
                            timeGPS = field.timeGPS,
                            floor = field.floor,
                            isGPS = field.isGPS,
                            isUserEnable = field.isUserEnable
                        )
                    }
                )
            ).mapToDomainModel()
        }
}
