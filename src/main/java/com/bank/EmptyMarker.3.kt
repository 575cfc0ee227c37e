package com.bank

/**
 * Declares an empty class with no fields, state or behavior.
 */
class EmptyMarker {
}
