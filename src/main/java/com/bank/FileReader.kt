package com.bank

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Result
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Fetches the documents the signing screens show and sign into the app's cache.
 */
object FileReader {

    /**
     * Returns the cache file named after the url's last path segment and fills it in the
     * activity's scope through the SDK's DownLoadFileUseCase. The progress overlay shows until the
     * download ends, so the file is complete once it hides; a failed download leaves it empty.
     */
    fun retrieveFileFromUrl(activity: FragmentActivity, url: String, progress: ProgressBinding): File {
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "document.pdf" }
        val file = File(activity.cacheDir, name)
        val downLoadFileUseCase = GlobalContext.get().get<DownLoadFileUseCase>()
        activity.lifecycleScope.launch {
            downLoadFileUseCase.downLoadPdf(url, file).collect { result ->
                if (result.status == Result.Status.LOADING) {
                    progress.flProgress.show()
                } else {
                    progress.flProgress.hide()
                }
            }
        }
        return file
    }
}
