/*
 * A throwable error type that extends Error, built from a message and optionally an integer code.
 */
package com.bank

class AppError : Error {
    constructor(message: String) : super(message)
    constructor(message: String, code: Int) : super(message)
}
