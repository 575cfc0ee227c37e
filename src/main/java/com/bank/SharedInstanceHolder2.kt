/*
 * Declares a singleton object with no members.
 */
package com.bank

object SharedInstanceHolder2
