/*
 * Holds one banner's id, idx, place, start and finish dates, image, link, title and mobile video
 * URL; each field defaults to 0 or null.
 */
package ua.telviro.data.rest.entities.api2

import java.util.Date

data class Baner(
        @JvmField var id: Int = 0,
        var idx: Int = 0,
        @JvmField var place: String? = null,
        @JvmField var starts_at: Date? = null,
        @JvmField var finishes_at: Date? = null,
        @JvmField var image: String? = null,
        @JvmField var link: String? = null,
        @JvmField var title: String? = null,
        @JvmField var video_mobile_url: String? = null
)
