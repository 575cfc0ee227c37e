/*
 * Mutable pairing of a supplier info response with an extended list of supplier reviews.
 */
package ua.telviro.data.rest.entities.api2.supplier

import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.reviews.ExtendedReviewList

data class FullSupplierInfo(var supplierInfoResponse: SupplierInfoResponse,
                            var extendedReviewList: ExtendedReviewList<SupplierReview>)
