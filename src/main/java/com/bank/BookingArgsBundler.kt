/*
 * Fills a Bundle with booking date, time, title, description, design info and image. Each entry is
 * written only when its property is non-null.
 */
package com.bank

import android.os.Bundle

import com.bank.domain.model.promo.DesignInfo

class BookingArgsBundler(
    val bookedDate: String?,
    val bookedTime: String?,
    val title: String?,
    val description: String?,
    val designInfo: DesignInfo?,
    val image: String?
) : Function1<Bundle, Unit> {

    override fun invoke(call: Bundle) {
        // A null property writes no key at all, so readers fall back to their own defaults. An
        // all-null bundler leaves the Bundle untouched.
        val date = bookedDate
        if (date != null) {
            call.putString("booked_date", date)
        }
        val time = bookedTime
        if (time != null) {
            call.putString("booked_time", time)
        }
        val titleText = title
        if (titleText != null) {
            call.putString("title", titleText)
        }
        val descriptionText = description
        if (descriptionText != null) {
            call.putString("description", descriptionText)
        }
        val design = designInfo
        if (design != null) {
            // Design info goes in as a Parcelable; the other five values are strings.
            call.putParcelable("EXTRA_DESIGN_INFO", design)
        }
        val imageValue = image
        if (imageValue != null) {
            call.putString("EXTRA_IMAGE", imageValue)
        }
    }
}
