package com.bank

import android.graphics.Bitmap

// Coroutine block that publishes the signature bitmap to the state flow
internal fun saveSignatureBitmap(
    saveSignatureBitmap: MutableStateFlow<Bitmap?>,
    signatureBitmap: Bitmap
): suspend CoroutineScope.() -> Unit = {
    saveSignatureBitmap.value = signatureBitmap
}
