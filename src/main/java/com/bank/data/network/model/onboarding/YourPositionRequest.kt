/*
 * Wraps a your_position_info map with a newAnketa flag that defaults to true.
 */
package com.bank.data.network.model.onboarding

data class YourPositionRequest(
   val your_position_info: Map<String, Any?>,
   val newAnketa: Boolean = true
)
