package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates item layouts with the parent's context; adapters pass attachToRoot false because
 * RecyclerView attaches item views itself.
 */
object ViewInflater {

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * paramName names the parent argument in the message thrown when it is missing.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup?, paramName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        requireNotNull(parent) { "Parameter specified as non-null is null: $paramName" }
        return inflate(parent, layoutId, root, attachToRoot)
    }
}
