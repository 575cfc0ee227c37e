/*
 * Describes one input field of a utility account form: its format, mask, regex, filter, min, max
 * and autocomplete, as a Parcelable.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityAccountField(
    val autoComplete: FieldAutoComplete? = null,
    val description: String = "",
    val filter: String = "",
    val format: UtilityInputType = UtilityInputType.Keyboard,
    val index: Int = 0,
    val mask: String = "",
    val max: Int = 0,
    val min: Int = 0,
    val name: String = "",
    val regex: String = "",
    val code: String = ""
) : Parcelable
