/*
 * Builds a Koin lookup log message, with the class's full name and qualifier, only when invoked.
 */
package com.bank

import org.koin.ext.getFullName

internal class ScopeLookupMessage constructor(val key: kotlin.reflect.KClass<*>, val query: org.koin.core.qualifier.Qualifier) : () -> String {
    override operator fun invoke(): String = "- lookup? t:'${key.getFullName()}' - q:'$query' look in other scopes"
}
