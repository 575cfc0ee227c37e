package com.bank

/**
 * Thrown when a payment item of a kind the current template cannot take is applied to it.
 */
class IllegalItemException : IllegalArgumentException()
