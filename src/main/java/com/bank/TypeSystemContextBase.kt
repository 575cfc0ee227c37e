/*
 * Declares one equality check between two ModuleContract values.
 */
package com.bank

interface TypeSystemContextBase {
    fun areEqual(i: ModuleContract, j: ModuleContract): Boolean
}
