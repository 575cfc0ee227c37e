/*
 * Declares what a review section asks of its host: posting a comment and requesting comments
 * before a reference for a review, requesting reviews for a product, starting sign-up, checking
 * authorization, and reporting focus changes of the comment input.
 */
package ua.telviro.ui.product.landing.sections.review

import android.content.Intent
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList

interface Delegate {
    fun addComment(reviewReference: String, text: String, callback: SuccessCallback<Comment>)
    fun requestComments(reviewReference: String, beforeReference: String, callback: SuccessCallback<CommentList>)
    fun authorize(intent: Intent, page: SignupPage)
    fun isAuthorized(): Boolean
    fun onEditTextFocusChanged(hasFocus: Boolean)
    fun requestReviews(productUuid: String, beforeReference: String)
}
