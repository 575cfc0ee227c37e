/*
 * An open class with no members, so subclasses inherit nothing extra.
 */
package com.bank

open class BaseEmpty
