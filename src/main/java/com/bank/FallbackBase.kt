/*
 * Open subclass of BaseFallback that adds nothing of its own.
 */
package com.bank

open class FallbackBase : BaseFallback()
