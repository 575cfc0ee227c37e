package com.bank

import com.rebbix.telviro.R

/**
 * Page of the cashback balance pager for the total accrued amount, split into the part accrued on
 * credit money and the part accrued on own money. The main progress, its loaded colour and the
 * two amounts with their descriptions fill the RowSummary fields; the credit part keeps its own
 * progress and colour.
 */
class OwnToCreditBalance(
    val firstAmount: Double,
    val firstDescription: String,
    val mainProgress: Int,
    val mainProgressColorLoaded: Int?,
    val secondAmount: String,
    val secondDescription: String,
    val thirdAmount: String,
    val thirdDescription: String,
    val creditProgress: Int,
    val creditProgressColorLoaded: Int?
) : RowSummary() {

    override val amount: Double = firstAmount

    override val currency: String = firstDescription

    override val rank: Int = R.drawable.ic_cashback_total

    override val priority: Int = mainProgress

    override val order: Int = R.color.color_violet

    override val count: Int? = mainProgressColorLoaded

    override val label: String = secondAmount

    override val description: String = secondDescription
}
