/*
 * Pairs a review list with vote data keyed by review reference and the source list's hasPrevious
 * flag.
 */
package ua.telviro.data.reviews

import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.VoteData

data class ExtendedReviewList<T : Review>(
    @JvmField val reviewList: List<T>,
    @JvmField val voteMap: Map<String, VoteData>?,
    @JvmField val hasPrevious: Boolean,
)
