/*
 * Bank-card dialog helpers: one sets a dialog window background, the other returns a builder whose
 * custom progress view is given a title and an optional subtitle.
 */
package ua.telviro.ui.freebank.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R

fun MaterialDialog.createRoundedCorners(@DrawableRes bg: Int = R.drawable.bnpl_dialog_bg) {
    window?.setBackgroundDrawableResource(bg)
}

fun Context?.createCheckCardInfoDialog(
    title: String?,
    subTitle: String? = null
): MaterialDialog.Builder? {
    if (this == null) return null

    val builder = MaterialDialog.Builder(this)
        .customView(R.layout.bank_card_check_info_dialog_progress, true)

    (builder.build().customView as CheckCardInfoProgressDialog).let {
        it.setTitle(title)
        if (subTitle != null) {
            it.setSubTitle(subTitle)
        }
    }

    return builder
}
