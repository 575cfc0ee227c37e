/*
 * Exposes a read-only list of annotations for whatever implements it.
 */
package com.bank

import java.lang.annotation.Annotation

interface AnnotatedDeclaration {

    val annotations: List<Annotation>
}
