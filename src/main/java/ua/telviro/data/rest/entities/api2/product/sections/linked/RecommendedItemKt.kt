/*
 * Returns the item's first value whose key equals type, or null when none matches.
 */
@file:JvmName("RecommendedItemKt")

package ua.telviro.data.rest.entities.api2.product.sections.linked

fun RecommendedItem.getValuesByType(type: String): RecommendedValue? {
    return values.firstOrNull { it.key == type }
}
