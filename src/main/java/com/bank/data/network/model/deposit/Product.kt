/*
 * Deposit contract record with its branch and type; only typeCode and customName may be null.
 */
package com.bank.data.network.model.deposit

data class Product(
    val branchID: Int,
    val branchName: String,
    val contractDepoID: Int,
    val contractDepoNum: String,
    val typeID: Int,
    val typeName: String,
    val typeCode: String?,
    val customName: String?
)
