/*
 * Checks that the leaf certificate of a TLS session covers the requested host. verify rejects
 * non-ASCII hosts and takes the first peer certificate. verifyHostnameMatch then matches either by
 * IP address or by name; both paths read entries through getSubjectAltNames. Name matching
 * normalizes trailing dots and ASCII case, and allows one left-most wildcard label. A
 * CertificateParsingException or SSLException gives a non-match rather than propagating.
 */
package com.bank

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okio.utf8Size

internal object CertificateHostnameVerifier : HostnameVerifier {

    private const val CERTIFICATE_HOSTNAME_TYPE = 2
    private const val CERTIFICATE_IP_ADDRESS_TYPE = 7

    @JvmStatic
    fun X509Certificate.getSubjectAltNames(type: Int): List<String> {
        try {
            // Each alt-name entry is a list whose first element is the name tag and whose second
            // is the value; entries that are null, shorter than two, or carry a null value are
            // skipped.
            val altNames = subjectAlternativeNames ?: return emptyList()
            val result = mutableListOf<String>()
            altNames.forEach {
                if (it != null && it.size >= 2 && it[0] == type) {
                    result += it[1] as String? ?: return@forEach
                }
            }
            return result

        } catch (e: CertificateParsingException) {
            return emptyList()
        }
    }

    @JvmStatic
    fun verifyHostnameMatch(host: String, certificate: X509Certificate): Boolean {
        // IP hosts compare canonical forms on both sides, so different spellings of the same
        // address still match.
        return if (host.isVerifyAsIpAddress()) {
            val canonicalHost = host.canonicalHost()
            certificate.getSubjectAltNames(CERTIFICATE_IP_ADDRESS_TYPE).any { canonicalHost == it.canonicalHost() }
        } else {
            // utf8Size equal to length means every char is one byte, so only pure-ASCII hosts are
            // lowercased.
            val normalizedHost = host.utf8Size().toInt()
                .takeIf { host.length == it }
                ?.let { host.lowercase(Locale.US) }
                ?: host

            certificate.getSubjectAltNames(CERTIFICATE_HOSTNAME_TYPE).any { altName -> matchesHostname(normalizedHost, altName) }
        }
    }


    private fun matchesHostname(hostname: String, pattern: String): Boolean {
        // Leading dots and trailing double dots make a name malformed, so it cannot match.
        if (hostname.isEmpty()
            || hostname.startsWith(".")
            || hostname.endsWith("..")
            || pattern.isEmpty()
            || pattern.startsWith(".")
            || pattern.endsWith("..")
        ) {
            return false
        }

        // Appending a missing trailing dot to both sides makes "example.com" and "example.com."
        // compare equal.
        var normalizedHostname = hostname
        if (!hostname.endsWith(".")) {
            normalizedHostname += "."
        }

        var normalizedPattern = pattern
        if (!pattern.endsWith(".")) {
            normalizedPattern += "."
        }
        normalizedPattern = normalizedPattern.utf8Size().toInt()
            .takeIf { normalizedPattern.length == it }
            ?.let { normalizedPattern.lowercase(Locale.US) }
            ?: normalizedPattern

        // A wildcard must be the single "*." prefix and must not stand alone.
        if (!normalizedPattern.contains("*")) {
            return normalizedHostname == normalizedPattern
        } else if (!normalizedPattern.startsWith("*.")
            || normalizedPattern.indexOf('*', 1) != -1
            || normalizedHostname.length < normalizedPattern.length
            || "*." == normalizedPattern
        ) {
            return false
        }

        // Example: pattern "*.example.com." gives suffix ".example.com."; host "a.example.com."
        // starts it at 1 and has no dot before it, so it matches, while "a.b.example.com." has a
        // dot at 1 before index 3, so the wildcard spans only one label.
        val suffix = normalizedPattern.substring(1)
        if (!normalizedHostname.endsWith(suffix)) {
            return false
        }
        val suffixStartIndexInHostname = normalizedHostname.length - suffix.length
        return (suffixStartIndexInHostname <= 0
                || normalizedHostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1)
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        return if (host.length == host.utf8Size().toInt()) {
            try {
                // Index 0 is the peer's own certificate; peerCertificates throws
                // SSLPeerUnverifiedException, an SSLException, when the peer is unverified.
                val certificate = session.peerCertificates[0] as X509Certificate
                verifyHostnameMatch(host, certificate)
            } catch (e: SSLException) {
                false
            }
        } else {
            false
        }
    }

}
