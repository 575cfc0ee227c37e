/*
 * Declares an empty singleton object in com.bank with no state or members.
 */
package com.bank

object DefaultInstance
