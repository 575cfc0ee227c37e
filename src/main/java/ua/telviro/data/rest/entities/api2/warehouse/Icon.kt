/*
 * Icon reference with optional SVG and PNG values, made parcelable through Parceler.
 */
package ua.telviro.data.rest.entities.api2.warehouse

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class Icon
@ParcelConstructor constructor(
    val svg: String?,
    val png: String?,
)
