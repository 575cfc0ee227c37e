/*
 * Holds one balance row as a RowSummary. The inherited row properties are filled once from the
 * constructor values, and a fixed cash-back drawable and a fixed violet colour are used as rank
 * and order. equals and hashCode cover the same nine values, so instances behave consistently in
 * sets and maps.
 */
package com.bank

import com.rebbix.telviro.R

class CurrentBalance2(
    val firstAmount: Double,
    val firstDescription: String,
    val secondAmount: String,
    val secondDescription: String,
    override val priority: Int,
    override val count: Int?,
    val progressDescription: String?
) : RowSummary() {

    /**
     * currency repeats firstDescription, label and description repeat the second pair, and amount
     * repeats firstAmount, so equals need not compare them again.
     */
    override val currency: String = firstDescription

    override val rank: Int = R.drawable.ic_cash_back_history

    override val order: Int = R.color.color_violet

    override val label: String = secondAmount

    override val description: String = secondDescription

    override val amount: Double = firstAmount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentBalance2) return false
        // compareTo, unlike ==, counts NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode below.
        if (firstAmount.compareTo(other.firstAmount) != 0) return false
        if (firstDescription != other.firstDescription) return false
        if (secondAmount != other.secondAmount) return false
        if (secondDescription != other.secondDescription) return false
        if (rank != other.rank) return false
        if (priority != other.priority) return false
        if (order != other.order) return false
        if (count != other.count) return false
        if (progressDescription != other.progressDescription) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds with the multiplier 31 over exactly the fields equals compares; a null count or
        // progressDescription contributes 0.
        var result = firstAmount.hashCode()
        result = result * 31 + firstDescription.hashCode()
        result = result * 31 + secondAmount.hashCode()
        result = result * 31 + secondDescription.hashCode()
        result = result * 31 + rank
        result = result * 31 + priority
        result = result * 31 + order
        result = result * 31 + (count?.hashCode() ?: 0)
        result = result * 31 + (progressDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints rank, priority, order and count under the labels icon, mainProgress,
     * mainProgressColor and mainProgressColorLoaded.
     */
    override fun toString(): String =
        "CurrentBalance(firstAmount=$firstAmount, firstDescription=$firstDescription, " +
            "secondAmount=$secondAmount, secondDescription=$secondDescription, icon=$rank, " +
            "mainProgress=$priority, mainProgressColor=$order, mainProgressColorLoaded=$count, " +
            "progressDescription=$progressDescription)"
}
