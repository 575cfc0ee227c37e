/*
 * An open subclass of StringUtils3 that adds no members of its own.
 */
package com.bank

open class DefaultBaseScreen : StringUtils3()
