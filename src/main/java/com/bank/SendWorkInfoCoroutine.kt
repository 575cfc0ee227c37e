/*
 * Packs device, work and document data into one request for the work-info use case and publishes
 * each result to authScreenLiveData.
 */
package com.bank

import com.bank.domain.model.auth.WorkInfoDomain
import kotlinx.coroutines.flow.collectLatest

suspend fun QuestionnaireViewModel.sendWorkInfo(
    deviceInfo: DeviceInfo,
    workInfo: LinkedHashMap<String, Any>,
    documents: LinkedHashMap<String, Any>
) {
    val deviceInfoDomain = deviceInfo.toDomainModel()
    // The documents map is passed on as Map<String, Boolean> with no check of its values.
    workInfoUseCase(
        WorkInfoDomain(
            deviceInfoDomain,
            workInfo,
            null,
            @Suppress("UNCHECKED_CAST")
            (documents as Map<String, Boolean>)
        )
    ).collectLatest { value ->
        authScreenLiveData.value = value
    }
}
