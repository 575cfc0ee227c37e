/*
 * Request body that sends work-info fields as a loose map, with a newAnketa flag that defaults to
 * true.
 */
package com.bank.data.network.model.onboarding

data class YourWorkInfoRequest(
    val your_work_info: Map<String, Any?>,
    val newAnketa: Boolean = true
)
