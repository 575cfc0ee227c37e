/*
 * Derives stock facts from a product's size list, and each function treats a null list as having
 * nothing. getStatus ranks the results: any size in stock gives AVAILABLE, otherwise any reserved
 * size gives RESERVED, otherwise SOLD.
 */
package ua.telviro.ui.product.landing.sections.size.help

import ua.telviro.data.rest.entities.api2.product.sections.size.Size

// Smallest positive available quantity, or 0 if none of the sizes is in stock
fun getMinStock(sizeList: List<Size>?): Int {
    if (sizeList == null) {
        return 0
    }

    var minQuantity = 0

    for (size in sizeList) {
        // For quantities 0, 3, 1, the first 0 leaves the minimum at 0. Then 3 replaces it, and 1
        // falls in 1 until 3 and replaces it, giving 1. A 0 that comes after a positive minimum is
        // skipped.
        if (minQuantity == 0 || size.availableQuantity in 1 until minQuantity) {
            minQuantity = size.availableQuantity
        }
    }

    return minQuantity
}

fun getStatus(sizeList: List<Size>?): Status {
    return when {
        isAvailable(sizeList) -> Status.AVAILABLE
        isReserved(sizeList) -> Status.RESERVED
        else -> Status.SOLD
    }
}


fun isReserved(sizeList: List<Size>?): Boolean {
    if (sizeList == null) {
        return false
    }

    var result: Boolean = false
    for (size in sizeList) {
        result = result || size.reserved
    }
    return result
}

fun isAvailable(sizeList: List<Size>?): Boolean {
    if (sizeList == null) {
        return false
    }
    for (size in sizeList) {
        if (size.availableQuantity > 0) {
            return true
        }
    }
    return false
}

fun hasDifferentPrices(sizeList: List<Size>?): Boolean {
    if (sizeList.isNullOrEmpty()) {
        return false
    }
    val first = sizeList.first()
    for (size in sizeList) {
        if (first.price != size.price) {
            return true
        }
    }

    return false
}
