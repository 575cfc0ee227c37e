/*
 * Keeps a most-recent-first string list, capped at max entries and stored in TinyDB under one key.
 */
package ua.telviro.data.prefs

import java.util.ArrayList
import java.util.Deque
import java.util.LinkedList

import ua.telviro.utils.TinyDB

class StringArrayPreference(private val db: TinyDB, private val key: String, private val max: Int) {

    private var values: Deque<String> = read(db, key)

    private fun read(db: TinyDB, key: String): Deque<String> {
        return LinkedList(db.getListString(key))
    }

    /**
     * Moves a repeated value to the front. With max 3, adding a to [b,c,d] gives [a,b,c].
     */
    fun add(value: String) {
        values.remove(value)
        values.addFirst(value)
        if (values.size > max) values.removeLast()
        db.putListString(key, ArrayList(values))
    }

    fun count() = values.size

    fun get(): ArrayList<String> {
        return ArrayList(this.values)
    }
}
