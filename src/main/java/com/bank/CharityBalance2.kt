/*
 * Adapts its constructor values to a RowSummary row, mapping each one onto a base-class property,
 * with a fixed charity icon drawable as rank and a fixed violet colour resource as order.
 * Equality, hashing and the text form cover all six constructor values plus those two constants.
 * As a result, two instances match exactly when their constructor values match.
 */
package com.bank

import com.rebbix.telviro.R

class CharityBalance2(
    val firstAmount: Double,
    val firstDescription: String,
    val secondAmount: String,
    val secondDescription: String,
    val mainProgress: Int,
    val mainProgressColorLoaded: Int?
) : RowSummary() {

    override  val amount: Double = firstAmount

    override  val currency: String = firstDescription

    override  val rank: Int = R.drawable.ic_charity_total

    override  val priority: Int = mainProgress

    override  val order: Int = R.color.color_violet

    override  val count: Int? = mainProgressColorLoaded

    override  val label: String = secondAmount

    override  val description: String = secondDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharityBalance2) return false
        // compareTo rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0. This
        // matches how Double.hashCode treats the same values, so equals and hashCode stay
        // consistent.
        if (firstAmount.compareTo(other.firstAmount) != 0) return false
        if (firstDescription != other.firstDescription) return false
        if (secondAmount != other.secondAmount) return false
        if (secondDescription != other.secondDescription) return false
        if (rank != other.rank) return false
        if (mainProgress != other.mainProgress) return false
        if (order != other.order) return false
        if (mainProgressColorLoaded != other.mainProgressColorLoaded) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstAmount.hashCode()
        result = result * 31 + firstDescription.hashCode()
        result = result * 31 + secondAmount.hashCode()
        result = result * 31 + secondDescription.hashCode()
        // rank and order are the same resource ids for every instance, so these two steps shift
        // every hash alike and never tell instances apart.
        result = result * 31 + rank
        result = result * 31 + mainProgress
        result = result * 31 + order
        result = result * 31 + (mainProgressColorLoaded?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CharityBalance(firstAmount=" + firstAmount + ", firstDescription=" + firstDescription +
                ", secondAmount=" + secondAmount + ", secondDescription=" + secondDescription +
                ", icon=" + rank + ", mainProgress=" + mainProgress + ", mainProgressColor=" + order +
                ", mainProgressColorLoaded=" + mainProgressColorLoaded + ")"
    }
}
