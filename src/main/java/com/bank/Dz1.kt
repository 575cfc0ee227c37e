/*
 * Factory whose create builds a new PrefsHolder from the stored application on every call.
 */
package com.bank

import android.app.Application

class ApplicationViewModelFactory(
    val application: Application
) : WeakProvider() {
    override fun create(): Any =
        PrefsHolder(application)

}
