/*
 * Names a one-argument function type from P to R and adds no members to Function1.
 */
package com.bank

interface FunctionMapper<P, R> : Function1<P, R>
