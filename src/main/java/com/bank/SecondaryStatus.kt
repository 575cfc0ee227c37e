/*
 * Exposes its constructor values through the RowSummary members it overrides and pairs them with
 * constants for the second texts, the icon and the bar colours. Matching equals, hashCode and
 * toString give the class value semantics over all of its fields.
 */
package com.bank

import com.rebbix.telviro.R

/**
 * Data holder for a two-bar status item. It maps its own fields onto the RowSummary members, and
 * the second amount, second description, icon and bar colours are fixed per instance rather than
 * passed in.
 */
class SecondaryStatus(
    val firstAmount: Double,
    val firstDescription: String,
    val mainProgress: Int,
    val mainProgressColorLoaded: Int?,
    val leftAmount: String,
    val leftDescription: String,
    val rightAmount: String,
    val rightDescription: String,
    val secondaryProgress: Int,
    val secondProgressColorLoaded: Int?
) : RowSummary() {

    override val amount = firstAmount
    override val currency = firstDescription
    /**
     * count carries the nullable loaded colour of the main bar.
     */
    override val count = mainProgressColorLoaded
    /**
     * This needs a getter because secondAmount is declared below. A plain initializer here would
     * run before that property is set and capture null; reading on access sees the assigned value.
     */
    override val label get() = secondAmount
    override val description get() = secondDescription

    /**
     * Both second texts are fixed for every instance, so label and description never vary.
     */
    val secondAmount: String = ""
    val secondDescription: String = ""

    /**
     * rank and order read iconRes and mainProgressColor through getters for the same
     * declaration-order reason as label.
     */
    override val rank get() = iconRes
    override val priority = mainProgress
    override val order get() = mainProgressColor

    val iconRes: Int = R.drawable.ic_cashback_total
    val mainProgressColor: Int = R.color.color_violet
    val secondProgressColor: Int = R.color.color_cyan

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryStatus) return false
        // Amounts are compared with compareTo, so two NaN amounts are equal while 0.0 and -0.0
        // differ, consistent with Double.hashCode below.
        if (firstAmount.compareTo(other.firstAmount) != 0) return false
        if (firstDescription != other.firstDescription) return false
        if (secondAmount != other.secondAmount) return false
        if (secondDescription != other.secondDescription) return false
        if (iconRes != other.iconRes) return false
        if (mainProgress != other.mainProgress) return false
        if (mainProgressColor != other.mainProgressColor) return false
        if (mainProgressColorLoaded != other.mainProgressColorLoaded) return false
        if (leftAmount != other.leftAmount) return false
        if (leftDescription != other.leftDescription) return false
        if (rightAmount != other.rightAmount) return false
        if (rightDescription != other.rightDescription) return false
        if (secondaryProgress != other.secondaryProgress) return false
        if (secondProgressColor != other.secondProgressColor) return false
        if (secondProgressColorLoaded != other.secondProgressColorLoaded) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, with multiplier 31, so equal
        // instances hash equally.
        var result = firstAmount.hashCode()
        result = 31 * result + firstDescription.hashCode()
        result = 31 * result + secondAmount.hashCode()
        result = 31 * result + secondDescription.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + mainProgress
        result = 31 * result + mainProgressColor
        // A null colour contributes 0, the same as a colour value of 0; equals still tells the two
        // apart.
        result = 31 * result + (mainProgressColorLoaded ?: 0)
        result = 31 * result + leftAmount.hashCode()
        result = 31 * result + leftDescription.hashCode()
        result = 31 * result + rightAmount.hashCode()
        result = 31 * result + rightDescription.hashCode()
        result = 31 * result + secondaryProgress
        result = 31 * result + secondProgressColor
        result = 31 * result + (secondProgressColorLoaded ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every field compared in equals, with iconRes printed under the key icon.
        return "OwnToCreditBalance(firstAmount=$firstAmount, firstDescription=$firstDescription, secondAmount=$secondAmount, secondDescription=$secondDescription, icon=$iconRes, mainProgress=$mainProgress, mainProgressColor=$mainProgressColor, mainProgressColorLoaded=$mainProgressColorLoaded, leftAmount=$leftAmount, leftDescription=$leftDescription, rightAmount=$rightAmount, rightDescription=$rightDescription, secondaryProgress=$secondaryProgress, secondProgressColor=$secondProgressColor, secondProgressColorLoaded=$secondProgressColorLoaded)"
    }
}
