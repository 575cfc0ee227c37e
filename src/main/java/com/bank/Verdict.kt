/*
 * An outcome that is Granted, Denied or Failed, where only Granted is accepted.
 */
package com.bank

sealed class Verdict(val accepted: Boolean) {
    object Granted : Verdict(true)

    object Denied : Verdict(false)

    class Failed(error: String) : Verdict(false)
}
