/*
 * Adapts a review-list callback into one that yields an ExtendedReviewList with vote data
 * attached. When the session is authorized and the page is not empty, it collects the reviews'
 * references and makes one batch vote request. Otherwise it delivers the reviews at once with an
 * empty map. Unlike the single-review variant, a failed vote request still delivers the reviews
 * with an empty map, and only a failed list request reaches onFailure.
 */
package ua.telviro.data.reviews

import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.rest.entities.api2.reviews.VoteMap

class RequestVoteListCallback<T : Review>(
    private val authController: AuthController,
    private val reviewController: ReviewController,
    private val callback: SuccessCallback<ExtendedReviewList<T>>
) : SuccessCallback<ReviewList<T>>() {

    override fun onSuccess(result: ReviewList<T>) {
        val reviews: List<T> = result.items ?: listOf()
        if (authController.authorized() && reviews.isNotEmpty()) {
            val idList = arrayListOf<String>()
            for (review in reviews) {
                // Reviews without a reference are skipped, so idList may be shorter than reviews.
                review.reference?.let { idList.add(it) }
            }
            reviewController.requestMyVotes(idList, object : SuccessCallback<VoteMap>() {
                override fun onSuccess(result2: VoteMap) {
                    callback.onSuccess(ExtendedReviewList(
                        reviews,
                        result2.items,
                        result.hasPrevious
                    ))
                }

                override fun onFailure(error: Throwable) {
                    callback.onSuccess(ExtendedReviewList(
                        reviews,
                        hashMapOf(),
                        result.hasPrevious
                    ))
                }
            })
        } else {
            callback.onSuccess(ExtendedReviewList(
                reviews,
                hashMapOf(),
                result.hasPrevious
            ))
        }
    }

    override fun onFailure(error: Throwable) {
        callback.onFailure(error)
    }
}
