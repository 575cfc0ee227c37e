package com.bank

import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * One row of the check-box categories step: [id] is the key sent in check_box_categories_info,
 * [isChecked] the answer the user toggles.
 */
data class CheckBoxItem(
    val id: String,
    val title: String,
    val description: String?,
    var isChecked: Boolean,
    val form: PersonalInfoDomain
)
