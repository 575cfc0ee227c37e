/*
 * Registers one shared RSA instance; databaseModule derives its passphrase from it.
 */
package com.bank.data.di

import com.bank.data.keystore.RSA
import org.koin.core.module.Module
import org.koin.dsl.module

val keystoreModule: Module = module {
    single { RSA() }
}
