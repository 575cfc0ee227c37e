/*
 * Closed float interval whose emptiness, equality and hash agree: a range with start above
 * endInclusive is empty, and all empty ranges compare equal regardless of their bounds.
 */
package com.bank

class FloatRange2(override val start: Float, override val endInclusive: Float) : ComparableClosedRange<Float> {
    override fun lessThanOrEqual(a: Comparable<*>, b: Comparable<*>): Boolean {
        return ((a as Number).toFloat() <= (b as Number).toFloat())
    }

    public override operator fun contains(value: Float): Boolean {
        return (((value.toFloat() >= start) && (value <= endInclusive)))
    }

    public override fun equals(other: Any?): Boolean {
        if ((other is FloatRange2)) {
            return (((isEmpty() && other.isEmpty()) || (((start == other.start) && (endInclusive == other.endInclusive)))))
        }
        return false
    }

    public override fun hashCode(): Int {
        // Every empty range hashes to -1, matching the equals rule that treats empty ranges as
        // equal.
        return (if (isEmpty()) {
            -1
        } else {
            (31 * start.hashCode()) + endInclusive.hashCode()
        })
    }

    public override fun toString(): String {
        return "$start..$endInclusive"
    }

    public override fun isEmpty(): Boolean {
        // Also empty when either bound is NaN, since the comparison is then false; for example
        // 2.0..1.0 is empty.
        return !((start <= endInclusive))
    }
}
