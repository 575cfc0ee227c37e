/*
 * createFactory builds an AppViewModelFactory from the held Application.
 */
package com.bank

import android.app.Application

class ViewModelFactoryProvider(private val context: Application) : WeakProvider() {
    override fun createFactory() = AppViewModelFactory(context)
}
