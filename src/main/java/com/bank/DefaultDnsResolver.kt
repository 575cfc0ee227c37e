/*
 * Declares a RequestAuthenticator whose constructor takes a HostResolver, defaulting to
 * HostResolver.DEFAULT.
 */
package com.bank

class DefaultDnsResolver(
    defaultDns: HostResolver = HostResolver.DEFAULT
) : RequestAuthenticator
