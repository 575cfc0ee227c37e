/*
 * Dispatches on id: 0 yields a ContactHandler from target, and any other id yields the
 * PrefsHolder's SharedPreferences.
 */
package com.bank

class ProviderLambda(val target: Any, val id: Int) : ArityLambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        0 -> with(target as com.reteno.core.b) {
            j.i.b() as ContactHandler
        }

        else -> (target as PrefsHolder).context.getSharedPreferences("reteno_shared_prefs", 0)
    }
}
