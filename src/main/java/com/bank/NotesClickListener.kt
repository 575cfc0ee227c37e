/*
 * Opens the notes screen with id-value pairs of the personal info notes.
 */
package com.bank

import android.view.View
import kotlin.Pair

class NotesClickListener(val owner: ConfirmPersonalDataFragment): View.OnClickListener{
    override fun onClick(p0: View) {
        ViewUtils.disable(p0)
        val notes = owner.personalInfoArgument?.notes
            ?.map { Pair(it.id, it.value) }
        // Missing personal info or notes gives an empty list; a null callback skips the call.
        owner.callback?.openNotes(notes.orEmpty(), false)
        p0.postDelayed({
            ViewUtils.enable(p0)
        }, 400)
    }

}
