package com.bank

import androidx.fragment.app.Fragment

/**
 * Handed to FopDeclineFragment by the sign-in screen that shows it; owner is that screen, which
 * the close button reaches through it.
 */
class FopDeclineListener(val owner: Fragment)
