/*
 * Combines device info with a work_info map; fop_info and switches default to null, and newAnketa
 * defaults to true.
 */
package com.bank.data.network.model.onboarding

import com.bank.domain.model.auth.FopInfoDomain

data class WorkInfoInfoRequest(
    val deviceInfo: DeviceInfoRequest,
    val work_info: Map<String, Any?>,
    val fop_info: FopInfoDomain? = null,
    val switches: Map<String, Boolean>? = null,
    val newAnketa: Boolean = true
)
