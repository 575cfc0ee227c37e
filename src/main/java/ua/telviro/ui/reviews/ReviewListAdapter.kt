/*
 * Specialises the shared review list adapter for plain reviews by passing ReviewType.REVIEW to the
 * base. It reports added-comment and viewed-comments events to analytics, tagged with the list's
 * source.
 */
package ua.telviro.ui.reviews

import android.content.Context

import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.ui.reviews.AbstractReviewListAdapter.Delegate
import ua.telviro.utils.AnalyticsUtils

class ReviewListAdapter(source: SourceList?, delegate: Delegate) : AbstractReviewListAdapter<Review>(ReviewType.REVIEW, delegate, source) {
    override fun trackAddComment(context: Context) {
        AnalyticsUtils.getHelper().pushAddReviewComment(context, getSource())
    }

    override fun trackViewComment(context: Context) {
        AnalyticsUtils.getHelper().pushViewReviewComments(context, getSource())
    }
}
