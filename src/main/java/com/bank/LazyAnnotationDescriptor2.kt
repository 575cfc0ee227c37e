/*
 * Base annotation descriptor that fixes the qualified name, source element and first argument when
 * it is constructed, and resolves its type lazily. Its value arguments are empty unless a subclass
 * overrides allValueArguments.
 */
package com.bank

open class LazyAnnotationDescriptor2(
    c: ResolverContext,
    annotation: JavaAnnotation?,
    fqName: FqName
) : AnnotationDescriptor {

    @JvmField
    val fqName: FqName = fqName

    /**
     * A null annotation gives NO_SOURCE here and a null firstArgument below.
     */
    @JvmField
    val source: SourceElement = if (annotation != null) c.components.sourceElementFactory.source(annotation) else SourceElement.NO_SOURCE

    @JvmField
    val typeLazy: NotNullLazyValue<SimpleType> = c.components.storageManager.createLazyValue(
        DefaultTypeProvider(c, this)
    )

    @JvmField
    val firstArgument: JavaAnnotationArgument? = if (annotation != null) CollectionUtils2.firstOrNull(annotation.getArguments()) else null

    final override fun getType(): ItemDescriptor = typeLazy()

    override fun allValueArguments(): Map<Name, ConstantValue<*>> = MapUtils.emptyMap()

    final override fun getSource(): SourceElement = source

    final override fun getFqName(): FqName = fqName

    final override fun isIdeAnnotation(): Boolean = false
}
