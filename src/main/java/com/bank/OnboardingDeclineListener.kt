package com.bank

import androidx.fragment.app.Fragment

/**
 * Handed to OnboardingDeclineFragment by the sign-in screen that shows it; fragment is that screen,
 * which closes the app or opens branches and ATMs for it.
 */
class OnboardingDeclineListener(val fragment: Fragment)
