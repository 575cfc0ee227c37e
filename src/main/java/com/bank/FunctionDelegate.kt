/*
 * Declares an empty interface generic in R, with no members to implement.
 */
package com.bank

interface FunctionDelegate<R>
