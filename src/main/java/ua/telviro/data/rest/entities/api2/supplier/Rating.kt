/*
 * Plain holder of an average Float and six Int fields, with no parceling.
 */
package ua.telviro.data.rest.entities.api2.supplier

data class Rating(val average: Float,
                  val reviews_1: Int,
                  val reviews_2: Int,
                  val reviews_3: Int,
                  val reviews_4: Int,
                  val reviews_5: Int,
                  val reviews_total: Int)
