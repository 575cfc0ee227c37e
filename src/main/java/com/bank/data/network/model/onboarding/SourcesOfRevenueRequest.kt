/*
 * Wraps a non-null list of SourceInfo entries; the list may still be empty.
 */
package com.bank.data.network.model.onboarding

data class SourcesOfRevenueRequest(
    val sources_of_revenue_info: List<SourceInfo>,
)
