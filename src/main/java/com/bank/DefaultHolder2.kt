/*
 * Declares an empty singleton object with no members or state.
 */
package com.bank

object DefaultHolder2
