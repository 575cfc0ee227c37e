/*
 * Parcelable chat data tied to a product, where only product_key and product_name are non-null and
 * @Parcelize generates the parcel code.
 */
package ua.telviro.data.rest.entities.api2.product.sections.chat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Chat(
    val campaign_finishes_at: String?,
    val chat_with: String?,
    val product_id: Int?,
    val product_image: String?,
    val product_key: String,
    val product_name: String,
    val product_price: Float?,
    val supplier: String?
) : Parcelable
