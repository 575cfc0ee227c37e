/*
 * Declares a generic interface over the types T and D with no members.
 */
package com.bank

interface TypedHolder<T, D> {

}
