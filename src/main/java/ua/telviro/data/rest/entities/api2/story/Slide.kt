/*
 * Holds one slide of a story as parsed by Gson.
 */
package ua.telviro.data.rest.entities.api2.story

import com.google.gson.annotations.SerializedName

data class Slide(val reference: String, val src: String, @SerializedName("src-video") var srcVideo: String? ,
            @SerializedName("video-duration") var videoDuration: Long,
            @SerializedName("banner") var banner: StoryBanner,
            @SerializedName("url-label") var urlLabel: String?,
            @SerializedName("url-visible") var isUrlVisible: Boolean?
)
