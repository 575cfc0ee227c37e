package com.bank

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loaded by Freebank with the other app modules. The SQLCipher database and its DAOs are declared
 * in com.bank.data.di.databaseModule (opened only when first resolved, after Freebank has loaded
 * the native library), and nothing else the SDK asks Koin for belongs to storage, so this module
 * adds no definition of its own.
 */
val databaseStorageModule: Module = module {
}
