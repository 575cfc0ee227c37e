/*
 * Holds tax residency entries as loosely typed maps whose values may be null.
 */
package com.bank.data.network.model.onboarding

data class TaxResidencyRequest(
   val tax_residency_info : List<Map<String, Any?>>
)
