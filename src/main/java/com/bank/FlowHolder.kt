package com.bank

import androidx.fragment.app.Fragment

/**
 * What the old-passport info screen (OnboardingSelectedMethodInfoFragment2) needs from the flow
 * that opened it: the page id its camera button opens, and the fragment hosting the flow.
 */
class FlowHolder(val photoPath: String?, val fragment: Fragment)
