/*
 * Adds an optional SupplierProduct to Review and takes type as a constructor value, REVIEW by
 * default.
 */
package ua.telviro.data.rest.entities.api2.reviews

data class SupplierReview(
  var product: SupplierProduct? = null,
  override val type: ReviewType = ReviewType.REVIEW
) : Review()
