package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class ScreenHolder {

    /**
     * Holds the AuthFragment when given one, otherwise stays null.
     */
    var screen: Any? = null
    constructor(screen: AuthFragment) {
        this.screen = screen
    }

    constructor()
}
