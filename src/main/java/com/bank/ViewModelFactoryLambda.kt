/*
 * Produces a Koin factory for ProfileViewModel resolved from the given scope, with no qualifier
 * and no parameters. The file-level opt-in permits use of Koin's internal factory class.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class ViewModelFactoryLambda(private val ownerProducer: OwnerProducer, private val scope: Scope):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return KoinViewModelFactory(ProfileViewModel::class, scope, null, null)
    }
}
