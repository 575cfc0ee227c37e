/*
 * Wraps an immutable Int value as a BaseConfig that only this module can construct.
 */
package com.bank

public class IntConfig internal constructor(public val value: Int) : BaseConfig()
