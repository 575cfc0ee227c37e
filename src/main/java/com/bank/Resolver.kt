/*
 * Declares one operation that builds a value from a class reference and an ArrayList.
 */
package com.bank

interface Resolver<T> {
    fun resolve(classRef: KClassRef, arrayList: ArrayList<*>): Any
}
