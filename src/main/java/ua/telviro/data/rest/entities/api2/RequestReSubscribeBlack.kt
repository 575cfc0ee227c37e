/*
 * Request body pairing an optional subscription type with an active flag written as is-active; the
 * one-argument constructor leaves the type null.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

class RequestReSubscribeBlack(
        var item: RequestSubscribeBlack.SubscribeType?,
        @SerializedName("is-active")
        var isActive: Boolean
) {
    constructor(isActive: Boolean): this(null, isActive)
}
