/*
 * Wraps a single-review callback so that the review is delivered together with its vote data. When
 * the session is authorized, a successful review result triggers a second request for the votes on
 * that review's reference, and an ExtendedReview is forwarded once that request returns. When the
 * session is not authorized, the review is delivered at once with null vote data. A failure in
 * either request reaches the wrapped callback's onFailure.
 */
package ua.telviro.data.reviews

import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.reviews.ExtendedReview
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.VoteMap

class RequestVoteCallback(
    private val authController: AuthController,
    private val reviewController: ReviewController,
    private val callback: SuccessCallback<ExtendedReview>
) : SuccessCallback<Review>() {

    override fun onSuccess(result: Review) {
        if (authController.authorized()) {
            reviewController.requestMyVotes(
                result.reference ?: "",
                object : SuccessCallback<VoteMap>() {
                    override fun onSuccess(result2: VoteMap) {
                        callback.onSuccess(
                            ExtendedReview(
                                result,
                                result2.items?.get(result.reference)
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        callback.onFailure(error)
                    }
                }
            )
        } else {
            callback.onSuccess(
                ExtendedReview(
                    result,
                    null
                )
            )
        }
    }

    override fun onFailure(error: Throwable) {
        callback.onFailure(error)
    }
}
