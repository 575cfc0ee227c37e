/*
 * Holds the review section of a product landing page as four strings and an optional rating, with
 * equality, hashing and the string form all built from those same five properties.
 */
package ua.telviro.data.rest.entities.api2.product.sections.review

import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.reviews.Rating

data class ProductLandingSectionReview(
        val api_reviews: String,
        val api_questions: String,
        val api_reviews_preview: String,
        val api_questions_preview: String,
        val rating: Rating?
) : LandingBaseSection() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductLandingSectionReview)
            return false
        // The is-check above already guarantees that other has this type, so the non-null
        // assertion on the next line cannot throw.
        val that = other as ProductLandingSectionReview?
        if (api_reviews != that!!.api_reviews)
            return false
        if (api_questions != that.api_questions)
            return false
        if (api_reviews_preview != that.api_reviews_preview)
            return false
        if (api_questions_preview != that.api_questions_preview)
            return false
        // Two null ratings count as equal, and a null rating never equals a non-null one.
        // Otherwise the comparison uses Rating's own equals.
        return rating == that.rating
    }

    override fun hashCode(): Int {
        var result = api_reviews.hashCode()
        result = 31 * result + api_questions.hashCode()
        result = 31 * result + api_reviews_preview.hashCode()
        result = 31 * result + api_questions_preview.hashCode()
        // A null rating contributes 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null rating prints as "null".
        return "ProductLandingSectionReview(" +
                "api_reviews=" + api_reviews +
                ", api_questions=" + api_questions +
                ", api_reviews_preview=" + api_reviews_preview +
                ", api_questions_preview=" + api_questions_preview +
                ", rating=" + rating +
                ')'
    }
}
