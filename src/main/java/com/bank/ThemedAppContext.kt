/*
 * Context wrapper that applies the app theme and answers getResources with an AppResources
 * instance taken from Koin when the wrapper is created.
 */
package com.bank

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import com.rebbix.telviro.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ThemedAppContext(base: Context) : ContextThemeWrapper(
    base,
    R.style.Theme_CreditDnepr
), KoinComponent {

    val appResources: AppResources = get()

    override fun getResources(): Resources = appResources
}
