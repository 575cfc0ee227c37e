/*
 * Registers a Koin factory that builds a new ContentDataSourceImpl from the application context on
 * every ContentDataSource request.
 */
package com.bank.data.di

import com.bank.data.contentprovider.ContentDataSource
import com.bank.data.contentprovider.ContentDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val contentDataSourceModule: Module = module {
    factory { ContentDataSourceImpl(androidContext()) as ContentDataSource }
}
