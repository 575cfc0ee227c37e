/*
 * A single object with no members or state, reachable by its name.
 */
package com.bank

object SharedInstance
