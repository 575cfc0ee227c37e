/*
 * Declares a store of Connection objects that can be added singly or in bulk and listed.
 */
package com.bank

interface ConnectionCache {

    fun getIdleNanos(): Long

    fun add(connection: Connection)

    fun addAll(connections: List<Connection>)

    fun getAll(id: Int?): ArrayList<Connection>
}
