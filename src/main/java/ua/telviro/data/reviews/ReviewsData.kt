package ua.telviro.data.reviews

import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.rest.entities.api2.reviews.VoteData
import ua.telviro.data.rest.entities.api2.reviews.VoteType

/**
 * The rows of a review or question list. Reviews come in pages, newest first; a review list
 * starts with the rating header. An expanded review is followed by its comments: a "load
 * previous" row while older comments remain, the loaded comments, then the add-comment row. While
 * older reviews remain, a loading row closes the list. Every change returns the row ranges it
 * touched, so the adapter can send the matching notifications.
 */
class ReviewsData<T : Review>(private val reviewType: ReviewType) {

    enum class Type {
        Header,
        Review,
        Comment,
        AddComment,
        LoadPrevious,
        Loading
    }

    /**
     * The row under an expanded review's comments where a new comment is typed.
     */
    data class AddCommentData(@JvmField val reviewReference: String?)

    /**
     * The row above an expanded review's comments that loads older ones; the request starts
     * before the oldest comment loaded so far.
     */
    data class LoadMoreComments(
        @JvmField val reviewReference: String?,
        @JvmField val firstCommentReference: String?
    )

    private object HeaderRow

    private object LoadingRow

    private val reviews = ArrayList<T>()
    private val comments = HashMap<String, CommentList>()
    private val expanded = HashSet<String>()
    private val votes = HashMap<String, String?>()
    private var hasPrevious = false
    private var showHeader = reviewType == ReviewType.REVIEW
    private var rows: List<Any> = buildRows()

    fun isShowSupplierHeader(show: Boolean) {
        showHeader = show
        rows = buildRows()
    }

    fun size(): Int = rows.size

    fun get(position: Int): Any? = rows.getOrNull(position)

    operator fun set(reference: String, review: T) {
        val index = reviews.indexOfFirst { it.reference == reference }
        if (index >= 0) {
            reviews[index] = review
            rows = buildRows()
        }
    }

    fun getType(position: Int): Type = when (val row = rows.getOrNull(position)) {
        HeaderRow -> Type.Header
        LoadingRow -> Type.Loading
        is AddCommentData -> Type.AddComment
        is LoadMoreComments -> Type.LoadPrevious
        is Comment -> Type.Comment
        is Review -> Type.Review
        else -> throw IndexOutOfBoundsException("No row at $position of ${rows.size}: $row")
    }

    /**
     * Positions of all rows of the given type.
     */
    fun getIds(type: Type): List<Long> =
        rows.indices.filter { getType(it) == type }.map { it.toLong() }

    fun hasPrevious(): Boolean = hasPrevious

    /**
     * The oldest review loaded so far; the next page starts before it.
     */
    val last: T?
        get() = reviews.lastOrNull()

    val allPhotos: ReviewPhotos
        get() = ReviewPhotos(reviews)

    fun containsReview(reference: String?): Boolean = reviews.any { it.reference == reference }

    /**
     * Row position of the review, or -1 when it is not in the list.
     */
    fun getIndex(reference: String?): Int =
        rows.indexOfFirst { it is Review && it !is Comment && it.reference == reference }

    fun isExpanded(position: Int): Boolean {
        val row = rows.getOrNull(position)
        return row is Review && row !is Comment && expanded.contains(row.reference)
    }

    fun isExpanded(reference: String?): Boolean = expanded.contains(reference)

    fun getVote(position: Int): VoteType {
        val row = rows.getOrNull(position) as? Review ?: return VoteType.None
        return VoteType.from(votes[row.reference])
    }

    fun setVote(reference: String?, currentVote: String?) {
        if (reference != null) {
            votes[reference] = currentVote
        }
    }

    fun setVotes(voteMap: Map<String, VoteData>?) {
        voteMap?.forEach { (reference, vote) -> votes[reference] = vote.currentVote }
    }

    /**
     * Comments loaded for the review so far, counting those it came with.
     */
    fun getCommentsAmount(reference: String?): Int =
        commentsOf(reference)?.size ?: 0

    fun hasMoreComments(reference: String?): Boolean =
        commentsOf(reference)?.hasPreviousFlag() ?: false

    /**
     * Expands a collapsed review or collapses an expanded one; the result is the range of comment
     * rows inserted or removed under it.
     */
    fun toggle(reference: String?): RecyclerDataUpdate {
        val key = reference ?: return RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, 0, 0)
        val index = getIndex(key)
        if (index < 0) return RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, 0, 0)
        val count = commentRows(key).size
        return if (expanded.remove(key)) {
            rows = buildRows()
            RecyclerDataUpdate(RecyclerDataUpdate.Type.REMOVED, index + 1, count)
        } else {
            expanded.add(key)
            rows = buildRows()
            RecyclerDataUpdate(RecyclerDataUpdate.Type.INSERTED, index + 1, count)
        }
    }

    /**
     * Adds the next page of older reviews at the end; the result is the range of new rows.
     */
    fun appendReviews(reviewList: List<T>, hasPrevious: Boolean): RecyclerDataUpdate {
        val before = rows
        reviews.addAll(reviewList)
        this.hasPrevious = hasPrevious
        rows = buildRows()
        return diff(before, rows).firstOrNull()
            ?: RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, 0, 0)
    }

    /**
     * Puts a newly written review at the top of the list.
     */
    fun prependReview(review: T): List<RecyclerDataUpdate> {
        val before = rows
        reviews.add(0, review)
        rows = buildRows()
        return diff(before, rows)
    }

    fun remove(reference: String?) {
        if (reviews.removeAll { it.reference == reference }) {
            reference?.let {
                comments.remove(it)
                expanded.remove(it)
                votes.remove(it)
            }
            rows = buildRows()
        }
    }

    /**
     * Puts older comments of the review before those already loaded.
     */
    fun prependComments(reviewReference: String?, newComments: List<Comment>, hasPrevious: Boolean): List<RecyclerDataUpdate> {
        val key = reviewReference ?: return emptyList()
        val before = rows
        val list = commentsOf(key) ?: CommentList().also { comments[key] = it }
        list.prependAll(newComments)
        list.setHasPreviousFlag(hasPrevious)
        rows = buildRows()
        return diff(before, rows)
    }

    /**
     * Adds newer comments of the review after those already loaded, such as one the user just
     * wrote.
     */
    fun appendComments(reviewReference: String?, newComments: List<Comment>, hasNext: Boolean): List<RecyclerDataUpdate>? {
        val key = reviewReference ?: return null
        val before = rows
        val list = commentsOf(key) ?: CommentList().also { comments[key] = it }
        list.addAll(newComments)
        list.setHasNext(hasNext)
        rows = buildRows()
        return diff(before, rows)
    }

    /**
     * The comments the review came with are taken over the first time they are asked for.
     */
    private fun commentsOf(reference: String?): CommentList? {
        val key = reference ?: return null
        comments[key]?.let { return it }
        val review = reviews.firstOrNull { it.reference == key } ?: return null
        val initial = review.comments ?: return null
        return CommentList(initial.items).also {
            it.setHasPreviousFlag(initial.hasPrevious)
            comments[key] = it
        }
    }

    private fun commentRows(reference: String): List<Any> {
        val result = ArrayList<Any>()
        val list = commentsOf(reference)
        if (list != null && list.hasPreviousFlag()) {
            result.add(LoadMoreComments(reference, list.firstOrNull()?.reference))
        }
        if (list != null) {
            result.addAll(list)
        }
        result.add(AddCommentData(reference))
        return result
    }

    private fun buildRows(): List<Any> {
        val result = ArrayList<Any>()
        if (showHeader) {
            result.add(HeaderRow)
        }
        for (review in reviews) {
            result.add(review)
            val reference = review.reference
            if (reference != null && expanded.contains(reference)) {
                result.addAll(commentRows(reference))
            }
        }
        if (hasPrevious) {
            result.add(LoadingRow)
        }
        return result
    }

    /**
     * The rows between the unchanged head and the unchanged tail of the two lists, as a changed
     * range followed by the inserted or removed rest.
     */
    private fun diff(before: List<Any>, after: List<Any>): List<RecyclerDataUpdate> {
        var head = 0
        while (head < before.size && head < after.size && before[head] == after[head]) head++
        var tail = 0
        while (tail < before.size - head && tail < after.size - head &&
            before[before.size - 1 - tail] == after[after.size - 1 - tail]) tail++
        val removed = before.size - head - tail
        val inserted = after.size - head - tail
        val changed = minOf(removed, inserted)
        val result = ArrayList<RecyclerDataUpdate>()
        if (changed > 0) {
            result.add(RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, head, changed))
        }
        if (inserted > changed) {
            result.add(RecyclerDataUpdate(RecyclerDataUpdate.Type.INSERTED, head + changed, inserted - changed))
        } else if (removed > changed) {
            result.add(RecyclerDataUpdate(RecyclerDataUpdate.Type.REMOVED, head + changed, removed - changed))
        }
        return result
    }
}
