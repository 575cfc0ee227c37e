package com.bank

import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField

/**
 * One country block of the tax residency form: its form fields, each holding the value the user
 * picked. A plain class, so a block is found by identity (the view tag) even when two blocks
 * hold equal fields.
 */
class TaxResidencyInfoItem(
    val fields: List<ItemField>,
)
