/*
 * Wraps one non-null Supplier as this response's only field.
 */
package ua.telviro.data.rest.entities.api2.supplier

data class SupplierInfoResponse(
    val supplier: Supplier,
)
