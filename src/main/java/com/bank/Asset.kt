/*
 * Holds an optional asset name, which alone drives hashing and printing.
 */
package com.bank

data class Asset(val assetName: String? = null) {
    override fun hashCode(): Int {
        return assetName?.hashCode() ?: 0
    }
    override fun toString(): String = "Asset(assetName=$assetName)"
}
