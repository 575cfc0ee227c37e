/*
 * Writes screen arguments into a Bundle when the object is invoked as a function. The title, the
 * description and the IS_REIDENT flag are always written, and each remaining extra is added only
 * when it is non-null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.Note
import com.bank.domain.model.promo.DesignInfo

class ArgumentsInitializer(
    val title: String?,
    val description: String?,
    private val isReident: Boolean,
    private val imageUrl: String?,
    private val isBackStep: Boolean?,
    private val designInfo: DesignInfo?,
    private val notes: kotlin.collections.List<Note>?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putString("title", title)
            putString("description", description)
            putBoolean("IS_REIDENT", isReident)
            imageUrl?.let {
                putString("EXTRA_IMAGE", imageUrl)
            }
            isBackStep?.let {
                putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
            }
            designInfo?.let {
                putParcelable("EXTRA_DESIGN_INFO", designInfo)
            }
            notes?.let {
                // The notes are copied into an ArrayList because putParcelableArrayList accepts
                // only that type. A null list leaves the key absent rather than storing an empty
                // list.
                putParcelableArrayList("EXTRA_NOTES", ArrayList(notes))
            }
        }
    }

}
