/*
 * Wraps an FqNameUnsafe and caches the FqName of its parent. Names made by child() get their
 * parent at creation, so walking back up reuses existing objects. Other names build their parent
 * from unsafe on the first parent() call and keep it. Equality and hashing both go through unsafe.
 */
package com.bank

/**
 * A fully qualified name whose parent [FqName] is computed lazily and cached.
 */
class FqName {
    val unsafe: FqNameUnsafe
    /**
     * Being transient, the cached parent is left out of Java serialization and is rebuilt by
     * parent() after deserialization.
     */
    @Transient
    private var parent: FqName? = null

    /**
     * @param fqName fully qualified name, with segments separated by '.'
     */
    constructor(fqName: String) {
        this.unsafe = FqNameUnsafe(this, fqName)
    }

    constructor(fqName: FqNameUnsafe) {
        this.unsafe = fqName
    }

    /**
     * Only child() calls this constructor, passing itself as the parent so the new name's cache is
     * filled from the start.
     */
    private constructor(unsafe: FqNameUnsafe, parent: FqName?) {
        this.unsafe = unsafe
        this.parent = parent
    }

    fun child(name: Name): FqName {
        return FqName(unsafe.child(name), this)
    }

    fun parent(): FqName {
        val cachedParent = parent
        if (cachedParent != null) {
            return cachedParent
        }

        // A root name has no parent, so asking for one is a caller error rather than a null
        // result.
        if (unsafe.isRoot) {
            throw IllegalStateException("root")
        }

        val currentParent = unsafe.parent
        val newParent = if (currentParent != null) {
            FqName(currentParent)
        } else {
            if (unsafe.isRoot) {
                throw IllegalStateException("root")
            }

            // If unsafe has no parent yet, compute() is called and the parent is read again; the
            // !! throws if it is still null.
            unsafe.compute()
            FqName(unsafe.parent!!)
        }
        parent = newParent
        return newParent
    }

    /**
     * @return `true` if the first segment of this name equals [segment].
     */
    fun isTopLevel(segment: Name): Boolean {
        if (unsafe.isRoot) {
            return false
        }

        val fqName = unsafe.fqName
        val dotIndex = fqName.indexOf('.')
        // For "a.b.c" the dot is at 1, so the first segment has length 1 and a segment "a"
        // matches; "ab" fails the length check.
        val firstSegmentLength = if (dotIndex == -1) fqName.length else dotIndex
        val segmentName = segment.asString()
        return firstSegmentLength == segmentName.length && fqName.regionMatches(0, segmentName, 0, firstSegmentLength)
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is FqName) return false

        return unsafe == `object`.unsafe
    }

    override fun hashCode(): Int {
        // The hash comes from the plain name string, so equal strings give equal hashes.
        return unsafe.fqName.hashCode()
    }

    override fun toString(): String {
        return unsafe.toString()
    }

    companion object {
        val ROOT: FqName = FqName("")

        /**
         * Builds a one-segment name by handing FqNameUnsafe the name string, ROOT's unsafe form
         * and shortName, without going through the string constructor.
         */
        fun topLevel(shortName: Name): FqName {
            val name = shortName.asString()
            val rootUnsafe = FqName.ROOT.unsafe
            val topLevelUnsafe = FqNameUnsafe(name, rootUnsafe, shortName)
            return FqName(topLevelUnsafe)
        }
    }
}
