/*
 * Declares a single stateless SpecialSignatures instance that adds no members.
 */
package com.bank

object EmptyObject : SpecialSignatures()
