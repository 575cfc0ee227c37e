/*
 * Nullable rating figures: an average score plus question and review counts.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

data class Rating(
    val average: Float?,
    val questions_total: Int?,
    val reviews_total: Int?
)
