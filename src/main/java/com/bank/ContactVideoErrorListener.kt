package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the video-call-unsuccessful screen (VideoErrorFragment) inside the auth flow: gives the
 * auth fragment whose branches screen and view model that screen's buttons use.
 */
class ContactVideoErrorListener(val fragment: AuthFragment)
