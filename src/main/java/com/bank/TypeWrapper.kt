/*
 * Reflection-style type description: an optional classifier, a nullability flag and its
 * type-argument projections.
 */
package com.bank

import kotlin.reflect.KTypeProjection

// ── KOTLIN REFLECTION HELPER ───────────────────────────────────────────

interface TypeWrapper : HelperType {
    val classifier: TypeClassifier?
    val isMarkedNullable: Boolean
    val arguments: List<KTypeProjection>
}
