/*
 * Extends Error rather than Exception, so catch (e: Exception) blocks do not intercept it.
 */
package com.bank

public class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
