/*
 * Pairs an integer region id with its name in one body.
 */
package com.bank.data.network.model.profile

data class UserRegionBody(
    val id: Int,
    val name: String
)
