/*
 * A page of viewed items, where hasNext tells whether another page follows.
 */
package ua.telviro.data.rest.entities.api2.viewed

import com.google.gson.annotations.SerializedName

data class ViewedList(
    @SerializedName("has-next") val hasNext: Boolean,
    @SerializedName("items") val items: ArrayList<ViewedItem>,
)
