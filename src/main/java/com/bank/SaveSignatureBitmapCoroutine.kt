package com.bank

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Coroutine block that publishes the signature bitmap to the state flow
internal fun saveSignatureBitmap(
    saveSignatureBitmap: MutableStateFlow<Bitmap?>,
    signatureBitmap: Bitmap
): suspend CoroutineScope.() -> Unit = {
    saveSignatureBitmap.value = signatureBitmap
}
