/*
 * Holds the subject, text and analytics data for a plain-text share, opens the system share
 * chooser and then reports the share to analytics.
 */
package ua.telviro.ui.product

import android.app.Activity
import android.content.Context

import androidx.core.app.ShareCompat

import org.parceler.Parcel

import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.utils.AnalyticsUtils

@Parcel
class Share {

    @JvmField
    var name: String? = null
    @JvmField
    var text: String? = null
    @JvmField
    var analyticItemId: String? = null
    @JvmField
    var source : Source.SourceList? = null

    fun doit(activity: Activity?) {
        // A null Activity or Context ends the call with no chooser and no analytics event.
        activity?:return
        ShareCompat.IntentBuilder.from(activity)
            .setSubject(name)
            .setText(text)
            .setType("text/plain")
            .startChooser()

        // The event is pushed as soon as the chooser starts, whatever the user then picks, even if
        // they cancel.
        AnalyticsUtils.getHelper().pushShare(activity, source, analyticItemId)
    }

    fun doit(context: Context?) {
        context?:return
        ShareCompat.IntentBuilder(context)
            .setSubject(name)
            .setText(text)
            .setType("text/plain")
            .startChooser()

        AnalyticsUtils.getHelper().pushShare(context, source, analyticItemId)
    }

}
