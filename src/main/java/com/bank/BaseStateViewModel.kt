/*
 * Base view model whose subclasses build their ViewState in createState.
 */
package com.bank

abstract class BaseStateViewModel(
    descriptor: ClassDescriptor2,
    updater: FqName
) : BaseViewModel(descriptor, updater) {
    abstract fun createState(): ViewState
}
