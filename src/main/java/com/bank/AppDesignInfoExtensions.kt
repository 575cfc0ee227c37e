package com.bank

import com.bank.domain.model.promo.DesignInfo

/** The button background color of the design, parsed; null when it is missing or cannot be parsed. */
fun DesignInfo.buttonTintColor(utils: BankUtils.Companion): Int? = utils.parseColorOrNull(buttonBackgroundColor)
