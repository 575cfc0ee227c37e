/*
 * Turns Java annotation target and retention names into wD0 and vD0 constants. mapTargetArguments
 * keeps only the Mw0 arguments, looks up each name in targetsByName, wraps every resulting
 * constant in a d60, and returns them inside a Bd.
 */
package com.bank

import java.util.EnumSet

    public object JvmAnnotationTargets {
        /**
         * PACKAGE maps to an empty set, so it adds nothing. METHOD maps to three constants.
         */
        val targetsByName = mapOf(
            "PACKAGE" to EnumSet.noneOf(wD0::class.java),
            "TYPE" to EnumSet.of(wD0.CLASS, wD0.FILE),
            "ANNOTATION_TYPE" to EnumSet.of(wD0.ANNOTATION_CLASS),
            "TYPE_PARAMETER" to EnumSet.of(wD0.TYPE_PARAMETER),
            "FIELD" to EnumSet.of(wD0.FIELD),
            "LOCAL_VARIABLE" to EnumSet.of(wD0.LOCAL_VARIABLE),
            "PARAMETER" to EnumSet.of(wD0.VALUE_PARAMETER),
            "CONSTRUCTOR" to EnumSet.of(wD0.CONSTRUCTOR),
            "METHOD" to EnumSet.of(wD0.FUNCTION, wD0.PROPERTY_GETTER, wD0.PROPERTY_SETTER),
            "TYPE_USE" to EnumSet.of(wD0.TYPE)
        )
        /**
         * Java's CLASS retention corresponds to BINARY.
         */
        val retentionByName = mapOf(
            "RUNTIME" to vD0.RUNTIME,
            "CLASS" to vD0.BINARY,
            "SOURCE" to vD0.SOURCE
        )
        public fun mapTargetArguments(arguments: List<Any?>): Bd {
            val annotationArguments = arguments
                .filterIsInstance<Mw0>()
            val kotlinTargets = annotationArguments
                .flatMap {
                    // An unknown name adds nothing. Duplicates are kept, so [TYPE, FIELD] gives
                    // three entries: CLASS, FILE and FIELD.
                    targetsByName[it.e().b()] ?: emptySet()
                }
            return Bd(
                kotlinTargets.map {
                    d60(
                        JE.a.b(YD1.a.v),
                        hU0.i(it.name),
                    )
                },
                pw0.a_4,
            )
        }
    }
