/*
 * Formats a lookup message from the type's cached class name and the query, only when invoked.
 */
package com.bank

internal class LazyLookupMessage(
    private val type: KClassRef<*>,
    private val query: HasValue
) : Function0<String> {
    override fun invoke(): String {
        val className = ClassNameCache.getClassName(type)
        return "- lookup? t:'$className' - q:'$query' look at scope source"
    }
}
