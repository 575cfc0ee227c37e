/*
 * Declares TypedBinding, a ReadOnlyPropertyDelegate over V and T that adds no members.
 */
package com.bank

interface TypedBinding<V, T> : ReadOnlyPropertyDelegate<V, T>
