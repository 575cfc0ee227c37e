/*
 * Request body item that names one category by its numeric id.
 */
package com.bank.data.network.model.cashback

data class CategoryItem(
    val categoryId: Int,
)
