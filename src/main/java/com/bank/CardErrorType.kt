package com.bank

import androidx.annotation.StringRes
import com.rebbix.telviro.R

/**
 * Errors of the other-bank card fields (OtherCardFragment shows [messageRes] on Next); the texts
 * are the ones the template screen shows for the same checks.
 */
enum class CardErrorType(@StringRes val messageRes: Int) {
    CARD_NUMBER_ERROR(R.string.empty_card_number_not_valid_template_error),
    CARD_DATE_ERROR(R.string.empty_card_date_not_valid_template_error),
}
