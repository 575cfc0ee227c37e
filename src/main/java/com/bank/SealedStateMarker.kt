package com.bank

/**
 * Two singleton states with no data; a when over them can be exhaustive.
 */
sealed class SealedStateMarker {
    object FirstState : SealedStateMarker()
    object SecondState : SealedStateMarker()
}
