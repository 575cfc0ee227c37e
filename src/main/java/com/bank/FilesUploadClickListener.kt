/*
 * Assigns a temp PDF file to each document, then resets the fragment and asks its view model to
 * load them.
 */
package com.bank

import android.view.View
import com.bank.domain.model.auth.FilesDomain
import java.util.ArrayList

class FilesUploadClickListener(
    val files: ArrayList<FilesDomain>,
    val parentFragment: PdfDocsListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)
        // sortedWith returns a new list, so files keeps its order; a null type is passed as an
        // empty string.
        files
            .sortedWith(FilesOrderComparator4())
            .forEach {
                val type =
                    it.type
                        ?: ""
                it.tempFileName =
                    PdfDocsListFragment.createPdfFile(parentFragment, type)
            }
        ViewUtils.show(parentFragment.binding.layoutProgress.flProgress)
        // The list is cleared and isLoaded is reset before loading, so results from earlier loads
        // are dropped.
        parentFragment.files.clear()
        parentFragment.isLoaded = false
        parentFragment.viewModel.loadPdfFiles(
            files
                .sortedWith(PdfDocsListFragment.DocumentComparator())
        )
        v.postDelayed({
            ViewUtils.unlockClicks(v)
        }, 400)
    }
}
