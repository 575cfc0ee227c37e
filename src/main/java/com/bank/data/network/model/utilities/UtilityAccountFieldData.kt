/*
 * Converts one field description, with every value possibly missing as parsed by Gson, into a
 * UtilityAccountField in which blank strings and zeros replace missing values and the format
 * becomes a UtilityInputType.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountField
import com.bank.domain.model.utilities.UtilityInputType
import com.google.gson.annotations.SerializedName

data class UtilityAccountFieldData(
    val autoComplete: AccountFieldAutocompleteData?,
    val description: String?,
    val filter: String?,
    val format: String?,
    val index: Int?,
    val mask: String?,
    val max: Int?,
    val min: Int?,
    val name: String?,
    val regex: String?,
    @SerializedName("code")
    val code: String?,
) : DomainMapper<UtilityAccountField> {
    /**
     * The nested autocomplete block is the only value left nullable in the result; its own mapper
     * converts it.
     */
    override fun mapToDomainModel() = UtilityAccountField(
        autoComplete = autoComplete?.mapToDomainModel(),
        description = description.orEmpty(),
        filter = filter.orEmpty(),
        // Unknown or malformed input types fall back to the keyboard
        format = format?.let {
            return@let try {
                // valueOf matches constant names exactly and is case-sensitive, so any other
                // spelling of a name takes the Keyboard fallback.
                UtilityInputType.valueOf(format)
            } catch (e: IllegalArgumentException) {
                UtilityInputType.Keyboard
            } catch (e: Exception) {
                UtilityInputType.Keyboard
            }
        } ?: UtilityInputType.Keyboard,
        index = index ?: 0,
        mask = mask.orEmpty(),
        max = max ?: 0,
        min = min ?: 0,
        name = name.orEmpty(),
        regex = regex.orEmpty(),
        code = code.orEmpty(),
    )
}
