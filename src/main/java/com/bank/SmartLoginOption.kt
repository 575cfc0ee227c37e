/*
 * Login setting modes, each carrying a numeric value. allOptions holds every constant.
 */
package com.bank

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {

    None(0),
    Enabled(1),
    RequireConfirm(2);

    companion object {
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }

}
