package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the video-call-error screen (VideoErrorFragment3) inside the auth flow: gives the auth
 * fragment whose view model that screen's retry button uses.
 */
class ContactFormVideoErrorListener(val authFragment: AuthFragment)
