/*
 * Pairs two string-keyed maps, boolean flags in items and integer counts in counts.
 */
package ua.telviro.data.rest.entities.api2.supplier

import java.util.HashMap

data class SupplierSubscriptionResponse(
    val items: HashMap<String, Boolean>,
    val counts: HashMap<String, Int>
)
