package com.bank

/** BindingDialogFragment under the name the error and success dialogs are built with. */
typealias ErrorDialogFragmentFactory<T> = BindingDialogFragment<T>
