/*
 * Small list helpers for Java callers: map builds a new ArrayList through a fun interface, and
 * reverse builds a new LinkedList.
 */
package ua.telviro.utils

import java.util.ArrayList
import java.util.LinkedList

object FunUtils {

    fun interface Mapper<T, U> {
        fun map(value: T):U
    }

    @JvmStatic
    fun <T, U> map(source: List<T>, mapper: Mapper<T, U>): ArrayList<U> {
        return ArrayList<U>().apply {
            for (item in source) {
                add(mapper.map(item))
            }
        }
    }

    @JvmStatic
    fun <T> reverse(source: List<T>): List<T> {
        return LinkedList<T>().apply {
            for (item in source) {
                // Inserting each item at the head reverses the order, so [1, 2, 3] becomes [3, 2,
                // 1].
                add(0, item)
            }
        }
    }
}
