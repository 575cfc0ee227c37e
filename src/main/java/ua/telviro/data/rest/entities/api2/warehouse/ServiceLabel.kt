/*
 * Parcelable pair of an icon and label text, which Parceler rebuilds through the annotated
 * constructor.
 */
package ua.telviro.data.rest.entities.api2.warehouse

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class ServiceLabel @ParcelConstructor constructor(val icon: Icon, val label: String)
