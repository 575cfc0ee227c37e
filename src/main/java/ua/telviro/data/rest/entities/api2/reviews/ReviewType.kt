/*
 * Lists the four kinds a Review can report through its type property.
 */
package ua.telviro.data.rest.entities.api2.reviews

enum class ReviewType {
  REVIEW,
  QUESTION,
  COMMENT,
  SUPPLIER_REVIEW
}
