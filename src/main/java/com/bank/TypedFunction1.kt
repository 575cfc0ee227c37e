/*
 * Marker interface for one-argument functions; it adds no members to Function1.
 */
package com.bank

interface TypedFunction1<P, R> : Function1<P, R>
