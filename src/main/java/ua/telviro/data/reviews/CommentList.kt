/*
 * Keeps comments in a linked list with two boolean flags, next and previous, that callers set and
 * read; the one added operation inserts a batch at the head.
 */
package ua.telviro.data.reviews

import com.bank.Marker
import java.util.LinkedList
import ua.telviro.data.rest.entities.api2.reviews.Comment

class CommentList : LinkedList<Comment> {

    constructor() : super()

    private var _hasNext = false
    private var _hasPrevious = false

    fun hasNextFlag(): Boolean = _hasNext

    fun hasPreviousFlag(): Boolean = _hasPrevious

    @Marker
    fun setHasPrevious(value: Boolean) {
        _hasPrevious = value
    }

    /**
     * Writes the same field as setHasPrevious.
     */
    fun setHasPreviousFlag(value: Boolean) {
        _hasPrevious = value
    }

    fun setHasNext(value: Boolean) {
        _hasNext = value
    }

    constructor(c: Collection<Comment>) : super(c)

    // Each item is inserted at the head, so the source order ends up reversed.
    fun prependAll(source: List<Comment>) {
        for (item in source) {
            // For source [a, b] and list [x], this yields [b, a, x].
            add(0, item)
        }
    }

}
