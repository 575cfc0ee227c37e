package com.bank

/**
 * Takes the onboarding flow back one step; the screen that hosts a step gives the step one.
 */
interface AuthNavigator {
    fun navigateBack()
}
