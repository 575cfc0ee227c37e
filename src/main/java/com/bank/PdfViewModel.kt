package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

/**
 * Downloads a PDF document into a file the screen created, for showing and sharing it.
 */
class PdfViewModel(
    private val downLoadFileUseCase: DownLoadFileUseCase
) : ViewModel() {

    /**
     * The file the last download was written to; null until one has finished.
     */
    var pdfFile: File? = null
        private set

    val documentLiveData: LiveEvent<File?> = LiveEvent()

    /**
     * The downloaded bytes, or the exception the download failed with.
     */
    val loadResult: LiveEvent<LoadState<ByteArray>> = LiveEvent()

    fun loadDocument(file: File, url: String) {
        loadResult.value = LoadState.Loading
        viewModelScope.launch {
            try {
                downLoadFileUseCase.downLoadPdf(url, file).collectLatest { result ->
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            val downloaded = result.data ?: file
                            pdfFile = downloaded
                            documentLiveData.value = downloaded
                            loadResult.value = LoadState.Success(downloaded.readBytes())
                        }

                        Result.Status.ERROR -> loadResult.value =
                            LoadState.Fail(Exception((result.error?.errors?.firstOrNull() as? ProtocolError)?.message))

                        Result.Status.LOADING -> Unit
                    }
                }
            } catch (e: Exception) {
                loadResult.value = LoadState.Fail(e)
            }
        }
    }
}
