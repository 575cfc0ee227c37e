/*
 * Subclasses HashMap, so its entries map String keys to values of any type.
 */
package ua.telviro.data.wishlist.brands

class SubscribeBrandResponse : HashMap<String, Any>()
