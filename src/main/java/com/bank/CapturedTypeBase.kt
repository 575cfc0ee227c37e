/*
 * Adds no members to CapturedTypeParent; being open, it can be subclassed further.
 */
package com.bank

open class CapturedTypeBase : CapturedTypeParent()
