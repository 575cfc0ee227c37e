/*
 * Holds a review's text as its single required, mutable property.
 */
package ua.telviro.data.rest.entities.api2.reviews

data class ReviewRequest(
  var text: String
)
