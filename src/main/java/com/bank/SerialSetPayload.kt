/*
 * Passes its strings, set and list straight to CollectionHolder.
 */
package com.bank

class SerialSetPayload(
    strings: Array<String>,
    set: Set<*>,
    list: ArrayList<*>
) : CollectionHolder(strings, set, list)
