/*
 * Builds a result lazily from one captured object, with the integer kind choosing which path runs
 * when invoke is called. With kind 0 it works out how a value class is represented from its class
 * metadata, either as several named fields or as one underlying property. With kind 1 it hands
 * back the captured provider unchanged. With any other kind it looks up the JVM method or
 * constructor for a callable's signature and wraps it in a caller, or returns a by-name reference.
 * Each call repeats the work, and nothing is stored between calls.
 */
package com.bank

import java.lang.reflect.Constructor
import java.lang.reflect.Executable
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * The type of captured must match kind, because each branch casts it with as. A mismatch throws
 * ClassCastException when invoke runs, not when the object is built.
 */
class CallableResolver(
    val captured: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val cls = captured as ClassInfo
                    // Only inline or value classes get a representation. Every other class yields
                    // null.
                    return if (cls.isInline() || cls.isValue()) {
                        val nameResolver = cls.context.nameResolver
                        val typeDeserializer = cls.context.typeDeserializer
                        cls.classProto.run {
                            val typeTable = cls.context.typeTable
                            val representation = when {
                                // A non-empty list of field names takes priority over the
                                // single-property bit flag.
                                multiFieldValueClassUnderlyingNameList.size > 0 -> {
                                    val names = multiFieldValueClassUnderlyingNameList.map { index -> nameResolver.getName(index) }
                                    // Either only type ids or only inline types may be present, one per name
                                    val typeIds = when (multiFieldValueClassUnderlyingTypeIdList.size to multiFieldValueClassUnderlyingTypeList.size) {
                                        // For example, two names with two type ids and no inline
                                        // types resolve both ids through the type table. Two names
                                        // with one id fall to the error branch.
                                        names.size to 0 -> multiFieldValueClassUnderlyingTypeIdList.map { index -> typeTable.get(index) }
                                        0 to names.size -> multiFieldValueClassUnderlyingTypeList
                                        else -> error("class ${nameResolver.getName(fqName)} has illegal multi-field value class representation")
                                    }
                                    val types = typeIds.map { typeId -> typeDeserializer.simpleType(typeId) }
                                    MultiFieldValueClassRepresentation(names zip types)
                                }
                                (bitField and 8) == 8 -> {
                                    val name = nameResolver.getName(inlineClassUnderlyingPropertyName)
                                    val typeId = when {
                                        (bitField and 0x10) == 0x10 -> inlineClassUnderlyingType
                                        (bitField and 0x20) == 0x20 -> typeTable.get(inlineClassUnderlyingTypeId)
                                        else -> null
                                    }
                                    val substituted = typeId?.let { typeDeserializer.simpleType(it) }
                                    // When neither type bit is set, or no type results, the type
                                    // is taken from the class's own property of that name. If that
                                    // is missing too, the call fails.
                                    val type = substituted ?: cls.getValueClassPropertyType(name)
                                    ?: error("cannot determine underlying type for value class ${nameResolver.getName(fqName)} with property $name")
                                    InlineClassRepresentation(name, type)
                                }
                                else -> null
                            }
                            // A missing representation stays null for metadata at version 1.5.1 or
                            // later. Older metadata derives it from the primary constructor
                            // instead.
                            representation ?: if (cls.metadataVersion.isAtLeast(1, 5, 1)) {
                                representation
                            } else {
                                // single() throws unless the primary constructor has exactly one
                                // value parameter.
                                val underlyingName = (cls.primaryConstructor()
                                    ?: error("Inline class has no primary constructor: $cls")).valueParameters
                                    .single().name
                                val property = cls.getValueClassPropertyType(underlyingName)
                                    ?: error("Value class has no underlying property: $cls")
                                InlineClassRepresentation(underlyingName, property)
                            }
                        }
                    } else {
                        null
                    }
            }
            // The provider is returned itself, not a value read from it.
            1 -> return captured as ValueProvider
            else -> {
                val desc = captured as FunctionDescriptorBuilder2
                val jb = desc.descriptor()
                val functionFacadeClass = desc.container
                val expectedKind = Facade.mapSignature(jb)
                var container: Executable? = null
                if (expectedKind is CallableSignature.PropertyGetterSignature) {
                    // A primary BaseBuilder declared in a multi-field value class is rejected here
                    // with AppError.
                    if (jb.containingDeclaration.isMultiFieldValueClass() && jb is BaseBuilder && jb.isPrimary()) {
                        throw AppError("${desc.descriptor().containingDeclaration} cannot have default arguments")
                    }
                    val methodFacadeClass = jb
                    var realDescriptor: JavaDescriptor4? = null
                    // The search runs only when no parameter declares a default, the container is
                    // a value class and the caller's member is static. The !! throws if that
                    // member is null.
                    if (methodFacadeClass.valueParameters.any { it.declaresDefaultValue() }.not() && methodFacadeClass.containingDeclaration
                            .isValueClass() && Modifier.isStatic(desc.caller().member()!!.modifiers)
                    ) {
                        // The default values are declared on an overridden declaration
                        realDescriptor = methodFacadeClass.allOverriddenDescriptors()
                            .firstOrNull { descriptor -> descriptor.valueParameters.any { it.declaresDefaultValue() } } as? JavaDescriptor4
                    }
                    // The third argument to findDefaultMethod is true on the overridden-descriptor
                    // path. Otherwise it is whether the caller's member is not static.
                    container = if (realDescriptor != null) {
                        (Facade.mapSignature(realDescriptor) as CallableSignature.PropertyGetterSignature).methodSignature.run {
                            functionFacadeClass.findDefaultMethod(methodName, methodDesc, true)
                        }
                    } else {
                        (expectedKind as CallableSignature.PropertyGetterSignature).methodSignature.run {
                            functionFacadeClass.findDefaultMethod(methodName, methodDesc, !Modifier.isStatic(desc.caller().member()!!.modifiers))
                        }
                    }
                } else if (expectedKind is CallableSignature.PropertySignature) {
                    if (desc.isAnnotationConstructor()) {
                        // Annotation constructors skip the lookup and get a reference that is
                        // called by parameter name. The !! throws if any parameter is unnamed.
                        return CallableReference(
                            functionFacadeClass.jClass(),
                            desc.parameters.map { it.name!! },
                            CallableReference.CallMode.CALL_BY_NAME
                        )
                    }
                    // The constructor is found by parameter types built from the signature's
                    // descriptor, with addParametersAndMasks adding to that list.
                    val constructorDesc = expectedKind.constructorSignature.methodDesc
                    container = DeclarationContainer.findConstructor(
                        functionFacadeClass.jClass(),
                        ArrayList<Class<*>>().apply {
                            DeclarationContainer.addParametersAndMasks(
                                this,
                                functionFacadeClass.loadParameterTypes(constructorDesc, false).parameterTypes,
                                true
                            )
                        }
                    )
                } else if (expectedKind is CallableSignature.DeclaredMethodsSignature) {
                    // Java declared methods are returned as a by-name reference that lists each
                    // method's name, so the caller below is not built.
                    val methods = expectedKind.methods
                    return CallableReference(
                        functionFacadeClass.jClass(),
                        methods.map(Method::getName),
                        CallableReference.CallMode.CALL_BY_NAME,
                        CallableReference.Origin.JAVA,
                        methods
                    )
                }
                // The container is null when the signature kind matches none of the three branches
                // or when no default method is found. Then invoke returns null and
                // withValueClassSupport is skipped.
                return when (container) {
                    is Constructor<*> -> desc.createConstructorCaller(
                        container,
                        desc.descriptor(),
                        true
                    )
                    is Method -> {
                        // A JVM_STATIC method outside a companion object becomes a bound or free
                        // method reference, chosen by desc.isBound(). In a companion, it gets the
                        // same method caller as any other method.
                        if ((jb.getAnnotations().findAnnotation(JvmAnnotationNames.JVM_STATIC) != null)) {
                            // The cast throws if the containing declaration is not a
                            // ClassDescriptor4.
                            val classDesc = jb.containingDeclaration as ClassDescriptor4
                            when {
                                !classDesc.isCompanionObject() -> {
                                    if (desc.isBound())
                                        Caller.MethodRef.Bound(container)
                                    else
                                        Caller.MethodRef.Free(container)
                                }
                                else -> desc.createMethodCaller(
                                    container,
                                    desc.caller().isBoundInstanceCall()
                                )
                            }
                        } else {
                            desc.createMethodCaller(
                                container,
                                desc.caller().isBoundInstanceCall()
                            )
                        }
                    }
                    else -> null
                }?.withValueClassSupport(desc.descriptor(), true)
            }
        }
    }
}
