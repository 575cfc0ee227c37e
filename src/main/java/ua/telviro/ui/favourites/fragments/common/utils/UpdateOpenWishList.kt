/*
 * Value holder pairing a nullable product id with a required list reference.
 */
package ua.telviro.ui.favourites.fragments.common.utils

data class UpdateOpenWishList(val productId: String?, val listRef: String)
