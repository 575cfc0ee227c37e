/*
 * Wraps a single ParcelTtl in the parcel_ttl property.
 */
package ua.telviro.data.rest.entities.api2.order

data class ParcelTtlResponse(val parcel_ttl: ParcelTtl)
