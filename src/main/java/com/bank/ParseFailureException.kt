/*
 * Extends Throwable directly rather than Exception, so catch blocks for Exception do not catch it.
 */
package com.bank

class ParseFailureException(message: String) : Throwable(message)
