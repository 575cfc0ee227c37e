/*
 * Annotation descriptor with a fixed name and fixed arguments and no source element. Its type is
 * the built-in class named by fqName, resolved lazily on first access.
 */
package com.bank

class AnnotationDescriptorImpl(
    private val builtIns: ClassifierUtils,
    override val fqName: FqName,
    override val allValueArguments: Map<Name, ValueWrapper<*>>,
) : AnnotationDescriptor
{
    override val source: SourceElement
        get() = SourceElement.NO_SOURCE

    private val lazyType2: Lazy<ItemDescriptor> =
        LazyFactory.create(
            LazyThreadSafetyMode.PUBLICATION,
        ) { builtIns.getBuiltInClassByFqName(fqName).defaultType }

    override val type: ItemDescriptor by lazyType2

}
