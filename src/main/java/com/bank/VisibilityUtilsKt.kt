/*
 * Looks the modifier up in the mapping table and falls back to VisibilityResolver.resolve when it
 * is absent.
 */
package com.bank

fun VisibilityModifier.toDescriptorVisibility(): ResolvedVisibility =
    VisibilityMappings.mapping[this] ?: VisibilityResolver.resolve(this)
