package com.bank

import java.security.SecureRandom
import java.util.Collections
import java.util.HashSet
import java.util.UUID

import kotlin.random.asKotlinRandom

class AuthRequestParams(
    scopes: Collection<String>?,
) {
    val permissions: Set<String>
    val nonce: String
    val codeVerifier: String

    init {
        /**
         * Generate the random nonce.
         */
        val nonce = UUID.randomUUID().toString()

        /**
         * Generate the PKCE code verifier from 43 to 128 characters.
         */
        val secureRandom = SecureRandom().asKotlinRandom()
        // The 43 to 128 range is inclusive at both ends, so any length in it can be drawn.
        val length = (43..128).random(secureRandom)
        // These 66 characters are the unreserved set PKCE allows in a verifier.
        val allowedVerifierChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifier = List(length) { allowedVerifierChars.random(secureRandom) }.joinToString("")

        // The nonce must be non-empty and free of spaces, and the code verifier must be well-formed.
        require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && CodeVerifierUtils.isValidCodeVerifier(codeVerifier))

        /**
         * Specify the required client scopes
         */
        val permissions = scopes?.let { HashSet(it) } ?: HashSet()
        // "openid" is always present, even when scopes is null or empty; the set form keeps it
        // from being added twice.
        permissions.add("openid")

        // Callers get a read-only view, and the HashSet copy stops later changes to scopes from
        // showing through.
        this.permissions = Collections.unmodifiableSet(permissions)
        this.nonce = nonce
        this.codeVerifier = codeVerifier
    }

    companion object
}
