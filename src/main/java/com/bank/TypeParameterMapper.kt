/*
 * On each invoke, reads the declared type parameters from the builder's descriptor and wraps each
 * in a TypeParameterDescriptor tied to owner, keeping their order, so an empty list gives an empty
 * result.
 */
package com.bank

class TypeParameterMapper(
    val declaration: ClassDescriptor.Builder,
    val owner: ClassDescriptor,
) : Function0<List<TypeParameterDescriptor>> {
    override fun invoke(): List<TypeParameterDescriptor> {


            val domain = declaration
            val builder = domain
            val domain2 = builder.descriptor()
            val typeParameters = domain2.getDeclaredTypeParameters()
            return typeParameters.map { TypeParameterDescriptor(owner, it) }

    }
}
