/*
 * Empty open class with no members, usable only as a base type.
 */
package com.bank

open class PlaceholderBase
