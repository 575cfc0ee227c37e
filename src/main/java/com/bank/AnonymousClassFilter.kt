/*
 * Matches classes whose simple name is empty, as anonymous classes' are.
 */
package com.bank

object AnonymousClassFilter : (Class<*>) -> Boolean {
    override fun invoke(element: Class<*>): Boolean {
        return element.simpleName.isEmpty()
    }
}
