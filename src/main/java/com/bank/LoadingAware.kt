package com.bank

/**
 * A screen that shows a document and reacts to the end of its loading: [onLoadingFinished] when
 * the document is shown, [onLoadingFailed] when it could not be loaded or rendered.
 */
interface LoadingAware {
    fun onLoadingFinished()

    fun onLoadingFailed(error: Exception)
}
