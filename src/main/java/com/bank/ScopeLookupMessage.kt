package com.bank

/**
 * As a function, the message text is built only when the lambda is invoked.
 */
internal class ScopeLookupMessage constructor(val key: KClassRef<*>, val query: HasValue) : () -> String {
    override operator fun invoke(): String = "- lookup? t:'${key.getFullName()}' - q:'$query' look in other scopes"
}
