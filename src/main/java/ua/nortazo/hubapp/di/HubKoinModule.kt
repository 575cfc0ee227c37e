package ua.nortazo.hubapp.di

import com.bank.LambdaDispatcher4
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin-модуль хаб-приложения. */
val hubModule: Module = module { LambdaDispatcher4(2).invoke(this) }
