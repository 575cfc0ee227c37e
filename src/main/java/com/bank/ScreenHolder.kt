package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthController

class ScreenHolder {

    /**
     * Holds an AuthController when given one, otherwise stays null.
     */
    var screen: Any? = null
    constructor(screen: AuthController) {
        this.screen = screen
    }

    constructor()
}
