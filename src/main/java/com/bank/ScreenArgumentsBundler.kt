/*
 * Writes a screen's arguments into a Bundle: url, room and jwttoken are always written, even when
 * null, while title, description, design info, image and notes are written only when non-null.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ScreenArgumentsBundler(val url: String?, val room: String?, val jwtToken: String?, val title: String?, val description: String?, val designInfo: DesignInfo?, val imageUrl: String?, val notes: List<Parcelable>?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("url", url)
        bundle.putString("room", room)
        bundle.putString("jwttoken", jwtToken)
        if (title != null) bundle.putString("title", title)
        if (description != null) bundle.putString("description", description)
        if (designInfo != null) bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        if (imageUrl != null) bundle.putString("EXTRA_IMAGE", imageUrl)
        // The notes are copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        if (notes != null) bundle.putParcelableArrayList("EXTRA_NOTES", ArrayList(notes))
    }
}
