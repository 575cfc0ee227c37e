package com.bank

// This class only stands out for its `toString()`
object ActiveState : SegmentOwner {
    /**
     * This name is the only thing that sets this state apart when printed.
     */
    override fun toString(): String {
        return "Active"
    }
}
