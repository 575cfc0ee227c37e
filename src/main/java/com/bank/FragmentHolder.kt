package com.bank

import androidx.fragment.app.Fragment

/**
 * Holds the screen that hosts an onboarding step (the OTP screen's authFragmentHolder); the step
 * reaches the host's view model through [fragment].
 */
class FragmentHolder(val fragment: Fragment)
