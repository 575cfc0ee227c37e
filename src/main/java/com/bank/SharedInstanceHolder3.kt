/*
 * Declares an empty singleton object with no state or behavior.
 */
package com.bank

object SharedInstanceHolder3
