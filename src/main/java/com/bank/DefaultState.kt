/*
 * Single shared StateBase instance that adds no members of its own.
 */
package com.bank

object DefaultState : StateBase()
