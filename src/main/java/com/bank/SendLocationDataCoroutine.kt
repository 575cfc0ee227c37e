/*
 * Sends the coordinates, converted device info and session token as geo data, and writes each
 * emitted result into sendGeoDataResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal class SendLocationDataCoroutine(
    private val viewModel: CashCreditViewModel,
    private val latitude: String,
    private val longitude: String,
    private val locationRequest: DeviceInfo
) {

    suspend fun sendLocationData() {

        // Suspends until the returned flow completes; collectLatest cancels handling of a result
        // if a newer one arrives.
        viewModel.cashCreditUseCase.sendGeoData(
            latitude,
            longitude,
            locationRequest.toDomain(),
            viewModel.sessionToken
        ).collectLatest { result ->
            viewModel.sendGeoDataResult.value = result
        }
    }
}
