package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the signed-UDBO document screen (PdfSignedUdboFragment) inside the auth flow: gives the
 * auth fragment whose view model accepts the document when the user continues.
 */
class ParentPresenter(val authFragment: AuthFragment)
