/*
 * Holds class ids for the repeatable annotation and for a fixed set of meta annotations.
 */
package com.bank

object RepeatableAnnotations {
    val repeatableAnnotation = ClassId.topLevel(
        StandardNames.repeatable
    )

    /**
     * LinkedHashSet keeps the listed order for iteration and drops any duplicate ids.
     */
    val targetAnnotations: LinkedHashSet<ClassId> = listOf(
        StandardNames.target,
        StandardNames.retention,
        StandardNames.documented,
        StandardNames.deprecated,
        StandardNames.mustBeDocumented,
        StandardNames.retentionPolicy
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
}
