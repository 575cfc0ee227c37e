/*
 * Function type with no arguments, so implementations can be called like a lambda.
 */
package com.bank

interface NoArgFunction<T> : () -> T
