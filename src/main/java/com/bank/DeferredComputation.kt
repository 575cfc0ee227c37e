package com.bank

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class DeferredComputation(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * The kind picks which computation runs over target; each branch casts target to its own type
     * and throws on a mismatch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Constructors of the aliased class, seen through the alias
            0 -> {
                // The alias is cast twice because the storage manager and source come from one
                // type and the target class from the other.
                val alias = target as AliasDescriptor
                val loadedAlias = alias as LoadedAliasDescriptor
                val aliasedClass = loadedAlias.targetClass()
                // With no aliased class there are no constructors, so an empty list is returned.
                if (aliasedClass == null) {
                    emptyList<Any?>()
                } else {
                    val constructors = aliasedClass.constructors
                    val aliasConstructors = ArrayList<AliasConstructor>()
                    for (constructor in constructors) {
                        val storageManager = alias.storageManager
                        // Re-checked for each constructor; the substitutor comes from the alias's
                        // expanded type.
                        val substitutor = if (loadedAlias.targetClass() == null) {
                            null
                        } else {
                            Substitutor.create(loadedAlias.expandedType())
                        }
                        var aliasConstructor: AliasConstructor? = null
                        if (substitutor != null) {
                            val substituted = constructor.substitute(substitutor)
                            // A constructor that cannot be substituted is skipped rather than
                            // failing the whole list.
                            if (substituted != null) {
                                val created = AliasConstructor(
                                    storageManager,
                                    alias,
                                    substituted,
                                    null,
                                    constructor.annotations,
                                    constructor.kind,
                                    alias.source
                                )
                                val valueParameters = FunctionDescriptorBase.substitutedValueParameters(
                                    created,
                                    constructor.valueParameters(),
                                    substitutor,
                                    false,
                                    false,
                                    null
                                )
                                // A constructor whose value parameters cannot be substituted is
                                // also skipped.
                                if (valueParameters != null) {
                                    // The return type combines the substituted constructor type
                                    // with the alias's default type.
                                    val returnType = TypeCombiner.combine(
                                        SimpleTypes.from(substituted.returnType.unwrap()),
                                        loadedAlias.defaultType
                                    )
                                    val receiver = constructor.extensionReceiver()
                                    // The extension receiver type is substituted invariantly;
                                    // without one the result has none.
                                    val extensionReceiver = if (receiver != null) {
                                        ReceiverFactory.extensionReceiver(
                                            created,
                                            substitutor.substitute(receiver.type, Variance.INVARIANT),
                                            AnnotationSet.EMPTY
                                        )
                                    } else {
                                        null
                                    }
                                    val owner = loadedAlias.targetClass()
                                    val contextReceivers = if (owner != null) {
                                        // Each context receiver keeps its custom label and gets a
                                        // name from its position.
                                        constructor.contextReceiverParameters.mapIndexed { index, parameter ->
                                            val type = substitutor.substitute(parameter.type, Variance.INVARIANT)
                                            val label = (parameter.value as ImplicitContextReceiver).customLabel()
                                            ReceiverParameter(
                                                owner,
                                                ContextReceiverValue(owner, type, label),
                                                AnnotationSet.EMPTY,
                                                ReceiverNames.forIndex(index)
                                            )
                                        }
                                    } else {
                                        emptyList()
                                    }
                                    // Alias constructors are final and take the alias's type
                                    // parameters and visibility.
                                    created.initialize(
                                        extensionReceiver,
                                        null,
                                        contextReceivers,
                                        alias.typeParameters(),
                                        valueParameters,
                                        returnType,
                                        ModalityKind.FINAL,
                                        alias.visibility
                                    )
                                    aliasConstructor = created
                                }
                            }
                        }
                        if (aliasConstructor != null) {
                            aliasConstructors.add(aliasConstructor)
                        }
                    }
                    aliasConstructors
                }
            }
            // The list is returned as it is.
            1 -> target as ArrayList<*>
            // Return type; a suspend function's result comes from its continuation parameter
            2 -> {
                val callable = target as ReflectedCallable
                var type: Type? = null
                // A suspend function returns its value through the last parameter, a continuation
                // whose wildcard lower bound is the real result type.
                if (callable.isSuspend) {
                    val continuationType = callable.caller().parameterTypes().lastOrNull() as? ParameterizedType
                    if (continuationType != null && continuationType.rawType == SuspendContinuation::class.java) {
                        val wildcard = continuationType.actualTypeArguments.single() as? WildcardType
                        val lowerBounds = wildcard?.lowerBounds
                        if (lowerBounds != null) {
                            // Only the first lower bound is used.
                            type = lowerBounds.first()
                        }
                    }
                }
                // Falls back to the declared return type for non-suspend calls or an unexpected
                // continuation shape.
                type ?: callable.caller().returnType
            }
            3 -> BuilderFactory.Builder(target as BuilderFactory)
            // Kinds 4 and above pop the back stack of the host activity and return Unit.
            4 -> {
                (target as OpenedDepositDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            else -> {
                (target as VideoIdentificationInfoFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
