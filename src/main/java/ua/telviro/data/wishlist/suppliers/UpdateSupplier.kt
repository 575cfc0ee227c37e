/*
 * Pairs a supplier slug with a SupplierSubscriptionResponse; both fields can be reassigned.
 */
package ua.telviro.data.wishlist.suppliers

import ua.telviro.data.rest.entities.api2.supplier.SupplierSubscriptionResponse

data class UpdateSupplier(
    var slug: String,
    var supplierSubscriptionResponse: SupplierSubscriptionResponse
)
