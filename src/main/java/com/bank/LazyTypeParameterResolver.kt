/*
 * Resolves the type parameters declared by one owner through a memoized function. Parameters the
 * owner does not declare are handed on to the context's own typeParameterResolver.
 */
package com.bank

class LazyTypeParameterResolver(
    val context: ResolverContext,
    val containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: Identifiable,
    val typeParameterOffset: Int
) : JavaTypeParameterResolver {

    val typeParameterIndices: Map<Any, Int> = typeParameterOwner.typeParameters.withIndex()
        .associate { it.value to it.index }
    val resolvedTypeParameters: (UpperBoundsHolder) -> LazyJavaTypeParameterDescriptor? =
        context.components.storageManager.createMemoizedFunction { typeParameter ->
            val index = typeParameterIndices[typeParameter] ?: return@createMemoizedFunction null
            // The index is shifted by typeParameterOffset. For example, offset 2 and position 1
            // give index 3.
            LazyJavaTypeParameterDescriptor(context, typeParameter, typeParameterOffset + index, containingDeclaration)
        }

    override fun resolve(javaTypeParameter: UpperBoundsHolder) =
        resolvedTypeParameters.invoke(javaTypeParameter) ?: context.typeParameterResolver.resolve(javaTypeParameter)
}
