/*
 * Adds to JavaElementBase a property exposing a java.lang.reflect.Type.
 */
package com.bank

import java.lang.reflect.Type

interface JavaTypeProvider : JavaElementBase {
    public val javaType: Type
}
