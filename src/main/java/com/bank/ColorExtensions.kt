package com.bank

// A solid color counts as transparent when its alpha channel is zero.
public val QrColorSource.isTransparent: Boolean
    get() = when (this) {
        is QrColorSource.Solid -> (color ushr 24 and 0xff) == 0
        is QrColorSource.Clear -> true
        is QrColorSource.ClearDelegate -> true
        else -> false
    }
