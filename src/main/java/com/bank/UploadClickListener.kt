/*
 * Starts signing the given PDF documents when its view is clicked. It blocks further clicks, gives
 * each file a temporary PDF file, shows the progress overlay and resets the fragment's collected
 * file data. It then launches the signing coroutine in the view model's scope and re-enables
 * clicks after 400 ms.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.auth.FilesDomain

class UploadClickListener(
    val owner: PdfDocsListCreditCardFragment,
    val files: List<FilesDomain>
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        owner.isReady = false
        val sorted = CollectionUtils2.sortedCopy(files, FileNamingComparator())
        for (item in sorted) {
            // A file with no type still gets a temporary file, created with an empty type.
            val type = item.type ?: ""
            val path = PdfDocsListCreditCardFragment.createPdfFile(owner, type)
            item.tempFileName = path
        }
        val frameLayout = owner.getBinding().progressLayout.flProgress
        ViewUtils.show(frameLayout)

        owner.filesData.clear()
        owner.initialized = false

        val viewModel = owner.getDocsViewModel()
        val sortedFiles = CollectionUtils2.sortedCopy(files, FileUploadComparator())
        viewModel.totalFiles = sortedFiles.size
        CoroutineLauncher2.launch(
            viewModel.viewModelScope,
            SignFilesCoroutine(viewModel, sortedFiles, null)
        )

        view.postDelayed(ClickReenableRunnable(view), 400)
    }

    class ClickReenableRunnable(
        val view: View
    ) : Runnable {

        override fun run() {
            ViewUtils.enableClicks(view)
        }
    }

}
