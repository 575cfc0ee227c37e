/*
 * Holds a server public key as nullable exponent and modulus strings.
 */
package com.bank.domain.model.publickey

data class ServerPublicKey(
    val exponent: String?,
    val modulus: String?
){

    override fun toString(): String {
        return "ServerPublicKey(exponent=$exponent, modulus=$modulus)"
    }

}
