package com.bank

/**
 * The full-screen errors a screen can open through NavigationHelper.openErrorScreen.
 */
enum class ErrorScreenType {
    SERVER_ERROR
}
