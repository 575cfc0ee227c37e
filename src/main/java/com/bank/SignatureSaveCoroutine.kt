/*
 * Waits on a bitmap state flow. For each non-null bitmap, it writes the bitmap to the given file
 * stream and then has the fragment send the signed file. Null values are skipped.
 */
package com.bank

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

private class SignatureSaveCoroutine(
    private val scope: MutableStateFlow<Bitmap?>,
    private val fragment: SignatureDocumentFragment,
    private val stream: FileOutputStream,
    private val file: File
) {


    suspend fun save() {
        // collectLatest cancels the work for an older bitmap when a newer one arrives. A StateFlow
        // never completes, so save stays suspended until its coroutine is cancelled.
        scope.collectLatest { value ->
            value?.let {
                SignatureDocumentFragment.saveSignatureBitmap(it, stream)
                fragment.sendSignedDocument(file)
            }
        }
    }
}
