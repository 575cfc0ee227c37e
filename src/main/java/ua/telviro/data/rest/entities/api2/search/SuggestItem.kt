package ua.telviro.data.rest.entities.api2.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.telviro.data.rest.entities.api2.delivery.Icon

/**
 * A search suggestion from the server, or a saved search of the history (stored as a parcel).
 */
@Parcelize
data class SuggestItem(
    val score: Float? = null,
    val icon: Icon? = null,
    val label: String? = null,
    val url: String? = null,
    override val type: Int? = ISearchItem.TYPE_SUGGEST,
    val suggestion_type: String? = null,
) : ISearchItem, Parcelable {

    /**
     * A search the user typed, kept in the history under its text.
     */
    constructor(query: String?, url: String? = null) : this(null, null, query, url, ISearchItem.TYPE_HISTORY, null)
}
