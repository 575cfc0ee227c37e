/*
 * Gson maps "fail", "pending" and "ok" to these constants; any other string yields null.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.details

import com.google.gson.annotations.SerializedName

enum class BnplPayAllStatusEnum {
    @SerializedName("fail")
    FAIL,

    @SerializedName("pending")
    PENDING,

    @SerializedName("ok")
    OK;
}
