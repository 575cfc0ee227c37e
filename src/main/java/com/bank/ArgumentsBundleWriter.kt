/*
 * Writes the non-null screen arguments held in its fields into a Bundle under fixed keys. The
 * instance works as a function on a Bundle: the caller builds it with all the values, then invokes
 * it on the Bundle to fill.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.get_data_call.TimeCallDataDomain
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundleWriter(
    private val dateFrom: String?,
    private val dateSoon: String?,
    private val timeSoon: TimeCallDataDomain?,
    private val dateTo: String?,
    private val title: String?,
    private val description: String?,
    private val designInfo: DesignInfo?,
    private val image: String?,
    private val notes: List<Parcelable>?,
    private val errorMessage: String?,
) : (Bundle) -> Unit {
    /**
     * A null field is skipped, so its key is not written and any value the Bundle already holds
     * under that key stays.
     */
    override fun invoke(b: Bundle): Unit = with(b) {
        dateFrom?.also { f -> putString("date_from", f) }
        dateSoon?.also { f -> putString("date_soon", f) }
        timeSoon?.also { p -> putParcelable("time_soon", p) }
        dateTo?.also { f -> putString("date_to", f) }
        title?.also { p -> putString("title", p) }
        description?.also { p -> putString("description", p) }
        designInfo?.also { p -> putParcelable("EXTRA_DESIGN_INFO", p) }
        image?.also { f -> putString("EXTRA_IMAGE", f) }
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        notes?.also { p -> putParcelableArrayList("EXTRA_NOTES", ArrayList(p)) }
        errorMessage?.also { f -> putString("EXTRA_ERROR_MESSAGE", f) }
    }
}
