/*
 * Gives visibilities a name, a public flag and an ordering taken from the shared
 * DescriptorVisibilities2 priorities table.
 */
package com.bank

abstract class DescriptorVisibility2(
    @JvmField val name: String,
    val isPublic: Boolean,
) {
    /**
     * A visibility compares as 0 with itself. The result is null when either side has no priority
     * or both priorities are equal. Otherwise it is the difference, so priorities 3 and 1 give 2.
     */
    open fun compareVisibility(visibility: DescriptorVisibility2): Int? = when  {
        this === visibility -> 0
        else -> {
            val priorities = DescriptorVisibilities2.priorities
            val ownPriority = priorities[this]
            val otherPriority = priorities[visibility]
            if (ownPriority == null || otherPriority == null || ownPriority == otherPriority)
                null
            else
                ownPriority - otherPriority
        }
    }

    open fun getName(): String = name

    final override fun toString(): String = getName()

    /**
     * Subclasses may map themselves to another visibility. By default the visibility stays itself.
     */
    open fun normalize(): DescriptorVisibility2 = this
}
