/*
 * Runs one of three deferred computations chosen by kind: a content-aware hash of a string-keyed
 * map for 0, a constructor descriptor for a deserialized class for 1, and owner/type-parameter
 * pairs for any other value. The source is cast to the type its kind expects, so a mismatched
 * source throws ClassCastException when invoked.
 */
package com.bank

import java.util.Collections
import kotlin.jvm.functions.Function0

internal class LazyComputation(val source: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Sums the entry hashes of the map, hashing array values by their content
        0 -> source.let { s ->
            val entries = s as Map<String, Any>
            // Each entry adds valueHash xor (keyHash * 127); summing makes the result independent
            // of map order, an empty map gives 0, and overflow wraps. For example, a key hash of 1
            // and a value hash of 2 give 2 xor 127 = 125.
            entries.map { entry ->
                val value = entry.value
                val name = entry.key

                // Arrays hash by their elements, so distinct array instances with equal contents
                // hash alike; nested arrays inside Array<*> still hash by identity.
                when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }.xor(name.hashCode() * 127)
            }.sum()
        }
        // Singletons get a default constructor, other classes the first non-secondary constructor of the proto
        1 -> source.let { s ->
            val classContext = s as ClassContext

            if (classContext.kind.isSingleton) {
                // The descriptor is created with no value parameters, because initialize receives
                // an empty list.
                ConstructorDescriptors.DeserializedConstructorDescriptor(
                    classContext,
                    null,
                    Annotations.EMPTY,
                    true,
                    CallableDescriptor.Kind.DECLARATION,
                    SourceElement.NO_SOURCE,
                ).let { descriptor ->
                    descriptor.initialize(
                        Collections.emptyList(),
                        (classContext.kind == ClassKind.ENUM_CLASS || classContext.kind.isSingleton).let { privateByKind ->
                            if (privateByKind)
                                // Visibility is chosen in order: enum or singleton kind gives
                                // PRIVATE, then a private default constructor, then a protected
                                // one, and otherwise PUBLIC.
                                DescriptorVisibilities.PRIVATE
                            else if (DescriptorFactory.hasPrivateDefaultConstructor(classContext))
                                DescriptorVisibilities.PRIVATE
                            else if (DescriptorFactory.hasProtectedDefaultConstructor(classContext))
                                DescriptorVisibilities.PROTECTED
                            else
                                DescriptorVisibilities.PUBLIC
                        }
                    )

                    // The return type is the class's own default type, so the constructor produces
                    // an instance of this class.
                    descriptor.setReturnType(classContext.defaultType)

                    descriptor
                }
            } else
                (classContext.classProto.constructorList.filter { constructor -> !ProtoFlags.IS_SECONDARY.get(constructor.flags) }).firstOrNull()?.let { constructor ->
                    classContext.context.memberDeserializer.loadConstructor(constructor, true)
                }
        }
        else -> source.let { s ->
            val owner = s as PropertyOwner

            // One pair per type parameter, in declaration order; a descriptor without type
            // parameters yields an empty list.
            owner.descriptor.getTypeParameters().map { typeParameter ->
                TypeParameterPair(
                    owner,
                    typeParameter,
                )
            }
        }
    }
}
