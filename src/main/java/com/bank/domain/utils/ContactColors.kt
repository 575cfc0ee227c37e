package com.bank.domain.utils

/**
 * Background colours a contact avatar without a photo is drawn with; one is picked at random for
 * each contact. The palette holds the app's contact colour (brand_contact_color in colors.xml).
 */
object ContactColors {
    val list: List<String> = listOf("#FF70C8CC")
}
