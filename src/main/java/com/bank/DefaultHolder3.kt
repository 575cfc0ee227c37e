/*
 * Declares an empty singleton object with no members.
 */
package com.bank

object DefaultHolder3
