/*
 * Pairs a review with its vote data, which may be null.
 */
package ua.telviro.data.rest.entities.api2.reviews

data class ExtendedReview(
    @JvmField val review: Review,
    @JvmField val voteData: VoteData?
)
