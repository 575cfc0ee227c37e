package com.bank

/**
 * Adds no members; every constructor argument is passed straight to BaseViewModel.
 */
class SessionScreenAdapter(
    screenState: ScreenState,
    callbackRouter: CallbackRouter,
    navigator: ScreenNavigator,
    wrapper: FunctionWrapper,
) : BaseViewModel<Any>(screenState, callbackRouter, navigator, wrapper)
