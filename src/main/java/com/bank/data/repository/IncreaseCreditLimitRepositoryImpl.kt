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

/**
 * Repository that sends credit-limit increase requests through NetworkApi, with failures turned
 * into a Result by CloudErrorMapper via callApi.
 */
class IncreaseCreditLimitRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : IncreaseCreditLimitRepository {

    /**
     * Every argument is nullable and passed to the request body as given, so an absent value
     * reaches the body as null rather than being dropped or defaulted here.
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
            // The call and the domain mapping both run inside callApi, so a failure while mapping
            // the response is reported the same way as a network failure.
            networkApi.increaseCreditLimit(
                IncreaseCreditLimitBody(
                    _step = step,
                    _creditContractId = creditContractId,
                    _orderId = orderId,
                    _plasticId = plasticId,
                    _accountNum = accountNum,
                    _currencyCode = currencyCode,
                    _creditLimit = creditLimit,
                    _fields = fields?.map { field ->
                        FieldBody(
                            _name = field.id,
                            _value = field.value,
                            _latitude = field.latitude,
                            _longitude = field.longitude,
                            _altitude = field.altitude,
                            _horizontalAccuracy = field.horizontalAccuracy,
                            _verticalAccuracy = field.verticalAccuracy,
                            _timeGPS = field.timeGPS,
                            _floor = field.floor,
                            _isGPS = field.isGPS,
                            _isUserEnable = field.isUserEnable
                        )
                    }
                )
            ).mapToDomainModel()
        }
}
