/*
 * Nests one StructuredDescriptionFieldSet inside an outer object under a single named property.
 */
package com.bank.data.network.model.p2p

data class StructuredDescriptionFieldSetBody(
    val structuredDescriptionFieldSet: StructuredDescriptionFieldSet,
)
