/*
 * Input kinds, each with a typeId string equal to its constant's name.
 */
package com.bank.domain.model.utilities

enum class UtilityInputType(val typeId: String) {
    Number("Number"),
    Phone("Phone"),
    Card("Card"),
    Regex("Regex"),
    Keyboard("Keyboard")
}
