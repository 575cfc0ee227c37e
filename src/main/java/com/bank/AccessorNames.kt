package com.bank

object AccessorNames {
    @JvmField
    val GET_FIRST: Name = Name.identifier("getFirst")

    @JvmField
    val GET_LAST: Name = Name.identifier("getLast")
}
