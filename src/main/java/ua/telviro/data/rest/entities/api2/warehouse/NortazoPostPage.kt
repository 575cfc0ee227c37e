/*
 * Post page data: an optional banner and the branch count read from "branch-count".
 */
package ua.telviro.data.rest.entities.api2.warehouse

import com.google.gson.annotations.SerializedName

data class NortazoPostPage(
    val banner: NortazoPostInfoBanner?,
    @SerializedName("branch-count") val branchCount: Int,
)
