package com.bank

import android.content.res.Resources

/*
 * The size conversions of ViewExt.kt with the resources passed first (scaleByDensity(resources,
 * 8f)).
 */

fun scaleByDensity(resources: Resources, value: Float): Float = resources.scaleByDensity(value)

fun dpToPx(resources: Resources, value: Float): Float = resources.dpToPx(value)

fun dpToPx(resources: Resources, value: Int): Float = resources.dpToPx(value)

/**
 * The same conversions called as Dimensions.dpToPx(resources, 8) and so on.
 */
object Dimensions {

    @JvmStatic
    fun dpToPx(resources: Resources, value: Float): Float = resources.dpToPx(value)

    @JvmStatic
    fun dpToPx(resources: Resources, value: Int): Float = resources.dpToPx(value)

    @JvmStatic
    fun scaleByDensity(resources: Resources, value: Float): Float = resources.scaleByDensity(value)
}

typealias Dimens = Dimensions

typealias DimensionUtils = Dimensions

typealias DisplayUtils = Dimensions
