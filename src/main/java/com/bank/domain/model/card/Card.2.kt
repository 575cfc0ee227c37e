package com.bank.domain.model.card

/**
 * Only the first digit of the masked number is checked, so a masked number starting with "4"
 * counts as Visa.
 */
fun Card.isCardVisa(): Boolean {
    val startsWithVisa = "4"
    return displayedInfo.maskedNumber.startsWith(startsWithVisa)
}

/**
 * Each check compares tariffModelCode with a code held on the product itself.
 */
fun Card.isNortazo(): Boolean = product.tariffModelCode == product.NORTAZO_TARIFF_MODEL_CODE

fun Card.isMadeInUkraine(): Boolean = product.tariffModelCode == product.TAR_MIU_CARD_UAH

fun Card.isOranta(): Boolean = product.tariffModelCode == product.ORANTA_TARIFF_MODEL_CODE
