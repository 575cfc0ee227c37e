/*
 * Holds one AuthFragment reference, possibly null, set once at construction.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthHolder2
{
    val auth: AuthFragment?

    constructor(auth: AuthFragment?) {
        this.auth = auth
    }


}
