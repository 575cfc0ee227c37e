/*
 * Declares an empty singleton object that has no members or state.
 */
package com.bank

object Singleton2
