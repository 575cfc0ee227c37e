package com.bank

/** The SDK screens' base fragment, under the name part of the screens extend it by. */
typealias BaseFragment = BaseFragment2
