/*
 * Wraps one Long timestamp, kept private with no accessors.
 */
package com.bank

class DurationHolder(private val timestamp: Long)
