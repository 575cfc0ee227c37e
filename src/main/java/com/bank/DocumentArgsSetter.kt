/*
 * Writes document-screen arguments into a Bundle when invoked. The image path and progress-bar
 * flag are always written, while the source screen, design info and close-button flag are written
 * only when non-null, so absent keys stay unset.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class DocumentArgsSetter(
    private val imageFilePath: String,
    private val fromScreen: String?,
    private val designInfo: DesignInfo?,
    private val isShowButtonClose: Boolean?,
    private val isShowProgressBar: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("image_file_path", imageFilePath)
        fromScreen?.let { bundle.putString("EXTRA_DOC", it) }
        designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
        isShowButtonClose?.let { bundle.putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", it) }
        bundle.putBoolean("EXTRA_IS_SHOW_PROGRESS_BAR", isShowProgressBar)
    }
}
