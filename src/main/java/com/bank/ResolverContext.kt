/*
 * Bundles the components, type-parameter resolver and lazily supplied default qualifiers for one
 * context.
 */
package com.bank

class ResolverContext(
    val components: ResolverComponents,
    val typeParameterResolver: JavaTypeParameterResolver,
    delegateForDefaultTypeQualifiers: LazyValue<DefaultQualifiers?>
) {
    val delegateForDefaultTypeQualifiers: LazyValue<DefaultQualifiers?> = delegateForDefaultTypeQualifiers
    /**
     * Declared last because it receives this, so every other property is already set when it is
     * built.
     */
    val defaultQualifiers: DefaultQualifiersProvider = DefaultQualifiersProvider(this, typeParameterResolver)
}
