/*
 * Wraps one of three operations as a single-argument function, picked by a mode fixed at
 * construction: rendering a type, refining an intersection type, or adding the argument to an item
 * set.
 */
package com.bank

class TypeRefiningAction(private val target: Any, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // `mode` selects which body runs for the given target
        when (mode) {
            // In every branch, a target or argument of the wrong type fails with a
            // ClassCastException.
            0 -> { val kt = arg as KotlinTypeBase; val render = target as RenderOptions; return render.render(kt) }
            // If the intersection has no types, changed stays false and the original intersection
            // is made into a type; otherwise a new intersection of the refined members, with a
            // refined alternative, is built.
            1 -> { val ref = arg as KotlinTypeRefiner; val c = target as IntersectionType; var changed = false; val refined = c.types.map { changed = true; it.refine(ref) }; val updated = if (changed) { val alt = c.alternative?.refine(ref); IntersectionType(IntersectionType(refined).types).apply { alternative = alt } } else null; return (updated ?: c).makeType() }
            else -> { val items = target as ItemSet; items.add(arg); return Unit }
        }
    }
}
