/*
 * Pairs an id with a UtilityCheckMeter list, empty by default.
 */
package com.bank.domain.model.utilities

data class PayInfo(
  val id: String = "",
  val meters: List<UtilityCheckMeter> = emptyList()
)
