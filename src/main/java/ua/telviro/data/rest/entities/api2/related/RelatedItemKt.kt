/*
 * Returns the first RelatedValue whose key equals type, or null if none matches; JvmName sets the
 * Java class name for these functions.
 */
@file:JvmName("RelatedItemKt")

package ua.telviro.data.rest.entities.api2.related

fun RelatedItem.getValuesByType(type: String): RelatedValue? =
    values.find { it.key == type }
