/*
 * Declares an empty open class with no members for subclassing.
 */
package com.bank

open class Placeholder2
