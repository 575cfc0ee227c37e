/*
 * A titled landing section made of Detail rows. Because it extends LandingBaseSection, it can be
 * used wherever that base type is accepted.
 */
package ua.telviro.data.rest.entities.api2.product.sections.properties

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.entities.api2.LandingBaseSection

/**
 * The two labels and rich_text are nullable, and the other fields are required.
 */
@StabilityInferred(parameters =  0)
data class ProductLandingSectionProperties constructor(
    val details: List<Detail>,
    val expand_label: String?,
    val shrink_label: String?,
    val rich_text: String?,
    val title: String,
    val age_restrictions_adult: Boolean
) : LandingBaseSection()
