/*
 * Adapts the shared review list adapter to questions: it passes ReviewType.QUESTION with the
 * source list, and reports adding or viewing comments as question analytics events tagged with
 * getSource().
 */
package ua.telviro.ui.reviews

import android.content.Context
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.utils.AnalyticsUtils

class QuestionListAdapter(source: Source.SourceList?, delegate: AbstractReviewListAdapter.Delegate) :
    AbstractReviewListAdapter<Question>(ReviewType.QUESTION, delegate, source) {

    override fun trackAddComment(context: Context) {
        AnalyticsUtils.getHelper().pushAddQuestionComment(context, getSource())
    }

    override fun trackViewComment(context: Context) {
        AnalyticsUtils.getHelper().pushViewQuestionComments(context, getSource())
    }

}
