/*
 * Supplies a descriptor when invoked. Kind 0 resolves the callable's own descriptor, and any other
 * kind returns the owning property's setter descriptor.
 */
package com.bank

class PropertyAccessorFactory(
    private val callable: CallableImpl,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> resolveDescriptor(callable.descriptor)
        else -> {
            // Falls back to a default setter when the property descriptor declares none
            val setterImpl = callable as PropertyImpl.Setter
            setterImpl.property.descriptor.setter
                ?: DescriptorFactory.createDefaultSetter(
                    setterImpl.property.descriptor,
                    AnnotationSet.NONE,
                    AnnotationSet.NONE
                )
        }
    }
}
