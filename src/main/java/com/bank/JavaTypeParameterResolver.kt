/*
 * Resolves a Java type parameter holder to a ContentTypeTwo. Default always returns null.
 */
package com.bank

interface JavaTypeParameterResolver {

    fun resolve(javaTypeParameter: UpperBoundsHolder): ContentTypeTwo?

    object Default : JavaTypeParameterResolver {

        override fun resolve(javaTypeParameter: UpperBoundsHolder): ContentTypeTwo? = null
    }

}
