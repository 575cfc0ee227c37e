package com.bank

/**
 * A stored yes/no flag; a null field of this type means not known yet.
 */
enum class TriState {
    TRUE,
    FALSE
}
