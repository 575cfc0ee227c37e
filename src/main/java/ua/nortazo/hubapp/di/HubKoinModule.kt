package ua.nortazo.hubapp.di

import com.bank.BeanDefinition2
import com.bank.LambdaDispatcher4
import com.bank.ModuleFactory

/** Koin-модуль хаб-приложения. */
val hubModule: BeanDefinition2 = ModuleFactory.create(LambdaDispatcher4(2))
