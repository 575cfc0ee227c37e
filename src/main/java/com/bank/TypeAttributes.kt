/*
 * Builds an attribute container whose storage is indexed by an integer id per attribute key class,
 * taken from the registry shared through the companion. Storage grows from an empty map to a
 * one-element map and then to a general array map as distinct ids arrive.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

class TypeAttributes(entries: List<TypeAttribute<*>>) : AttributeArrayOwner<TypeAttribute<*>, TypeAttribute<*>>() {

    // Unusable no-argument constructor; always throws.
    constructor() : this(throw NullPointerException())

    override val typeRegistry: Companion
        get() = Companion

    init {
        // Store each attribute under the id registered for its key class
        entries.forEach{
            val id = typeRegistry.getId(it.key.qualifiedName!!)
            when (storage.size) {
                0 -> {
                    if (storage !is EmptyArrayMap) {
                        throw IllegalStateException(unexpectedStateMessage(storage, 0, "EmptyArrayMap"))
                    }
                    storage = OneElementArrayMap(id, it)
                }
                1 -> {
                    val existingEntry = try {
                        storage as OneElementArrayMap<TypeAttribute<*>>
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(unexpectedStateMessage(storage, 1, "OneElementArrayMap"), e)
                    }
                    val existingId = existingEntry.index
                    // A later attribute with the same key id replaces the earlier one, so two
                    // entries of one key class leave a single entry holding the later attribute.
                    if (existingId == id)
                        storage = OneElementArrayMap(id, it)
                    else {
                        val newStorage = ArrayMapImpl<TypeAttribute<*>>()
                        newStorage[existingId] = existingEntry.value
                        storage = newStorage
                        storage[id] = it
                    }
                }
                else -> // otherwise
                    storage[id] = it
            }
        }
    }
    companion object Companion : AttributeCompanionBase<TypeAttribute<*>, TypeAttribute<*>>() {
        val EMPTY = TypeAttributes(emptyList())
        /**
         * An empty list returns the shared EMPTY instance rather than a new object.
         */
        fun fromAttributes(attributes: List<TypeAttribute<*>>): TypeAttributes {
            if (attributes.isEmpty()) {
                return EMPTY
            }
            return TypeAttributes(attributes)
        }

        // Looks up the id for the key, computing and storing it under a lock when missing
        override fun ConcurrentHashMap<String, Int>.computeIdIfAbsent(key: String, compute: (String) -> Int): Int {
            // The unlocked get serves the common case, and the second get inside the lock stops
            // two threads from both computing an id for the same key.
            return get(key) ?: synchronized(this) {
                get(key) ?: compute(key).also { putIfAbsent(key, it) }
            }
        }
    }
}
