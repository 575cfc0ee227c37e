package com.bank

data class CharityItem(
    val id: Int,
    val name: String,
    val icon: String?,
    val isSubscribed: Boolean,
    val header: String?
) {
    // Takes the header before the subscription flag
    constructor(id: Int, name: String, icon: String?, header: String?, isSubscribed: Boolean) :
        this(id, name, icon, isSubscribed, header)
}
