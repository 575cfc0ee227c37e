/*
 * One function object serves four mappings chosen by kind, and each mapping casts target and the
 * argument to the types it needs. Kind 0 renders a type projection as text, kind 1 deserializes a
 * type alias from stored bytes by name, and kind 2 turns a type into a string through a function
 * held in target. Every other kind builds a lazy Java type parameter descriptor. A target or
 * argument of the wrong type for the chosen kind fails with ClassCastException at the cast.
 */
package com.bank

import java.io.ByteArrayInputStream

class DescriptorMapper(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val projection = value as TypeProjectionBase
                // A star projection renders as "*" whatever its type; otherwise the TypeRenderer
                // in target renders the type.
                return if (projection.isStarProjection()) {
                    "*"
                } else {
                    val rendered = (target as TypeRenderer).renderType(projection.type)
                    // Invariant projections show just the type; any other kind is prefixed with
                    // the kind's string form and a space, so a rendered "Int" becomes "<kind>
                    // Int".
                    if (projection.projectionKind() == VarianceKind.INVARIANT) rendered else "${projection.projectionKind()} $rendered"
                }
            }
            1 -> {
                val name = value as DeclarationName
                val implementation = target as DeserializedScope.OptimizedImpl
                // A name with no stored bytes yields null, and bytes that parse to no message also
                // fall through to the null at the end.
                val bytes = implementation.typeAliasBytes[name]
                if (bytes != null) {
                    val stream = ByteArrayInputStream(bytes)
                    val scope = implementation.outerScope
                    // The bytes hold one length-delimited TypeAlias message, parsed with the outer
                    // scope's extension registry.
                    val proto = TypeAliasProto.PARSER.parseDelimitedFrom(stream, scope.context.components.extensionRegistry)
                    if (proto != null) {
                        val memberDeserializer = scope.context.memberDeserializer
                        val context = memberDeserializer.context
                        val annotations = AnnotationsHolder.create(
                            proto.annotationList.map {
                                memberDeserializer.annotationDeserializer.deserializeAnnotation(it, context.nameResolver)
                            }
                        )
                        val visibility = ProtoEnumFlagsObj.descriptorVisibilityOf(
                            ProtoFlags.VISIBILITY.get(proto.flags) as VisibilityProto
                        )
                        val alias = DeserializedTypeAlias(
                            context.components.storageManager,
                            context.containingDeclaration,
                            annotations,
                            context.nameResolver.nameAt(proto.nameIndex),
                            visibility,
                            proto,
                            context.nameResolver,
                            context.typeTable,
                            context.versionRequirementTable,
                            context.containerSource
                        )
                        // A child context over the alias and its own type parameters lets the
                        // underlying and expanded types refer to those parameters.
                        val typeDeserializer = context.childContext(alias, proto.typeParameterList).typeDeserializer
                        val ownTypeParameters = typeDeserializer.ownTypeParameters()
                        val typeTable = context.typeTable

                        // The type is stored either inline or as an index into the type table.
                        val underlyingType = if ((proto.bitField and 4) == 4) {
                            proto.underlyingType
                        } else {
                            // Reached when bit 4 is clear: bit 8 must then mark a type table
                            // index, otherwise this throws; bitField 8, for example, reads
                            // typeTable.typeAt(underlyingTypeId).
                            if ((proto.bitField and 8) != 8) {
                                throw IllegalStateException("No underlyingType in ProtoBuf.TypeAlias")
                            }
                            typeTable.typeAt(proto.underlyingTypeId)
                        }
                        val underlyingSimpleType = typeDeserializer.simpleType(underlyingType, false)

                        val expandedType = if ((proto.bitField and 0x10) == 16) {
                            proto.expandedType
                        } else {
                            // Same scheme as the underlying type with bits 0x10 (inline) and 0x20
                            // (index); bitField 0x14 takes both types inline and never reads the
                            // table.
                            if ((proto.bitField and 0x20) != 32) {
                                throw IllegalStateException("No expandedType in ProtoBuf.TypeAlias")
                            }
                            typeTable.typeAt(proto.expandedTypeId)
                        }
                        // The alias is constructed without its type parameters and types, so they
                        // must be set here before it is returned.
                        alias.initialize(ownTypeParameters, underlyingSimpleType, typeDeserializer.simpleType(expandedType, false))
                        return alias
                    }
                }
                return null
            }
            2 -> {
                val type = value as KotlinTypeBase
                // The function in target may return any object; only its toString result is
                // returned.
                return (target as (KotlinTypeBase) -> Any).invoke(type).toString()
            }
            else -> {
                val typeParameter = value as JavaTypeParameterElement
                val resolver = target as LazyTypeParameterResolver
                // Only parameters registered in typeParameterIndices get a descriptor; an unknown
                // parameter yields null.
                val index = resolver.typeParameterIndices[typeParameter]
                return if (index != null) {
                    val context = resolver.context
                    val resolverContext = LazyJavaContext(context.components, resolver, context.defaultQualifiers)
                    val owner = resolver.containingDeclaration
                    // The index is shifted by typeParametersIndexOffset, so with offset 2 the
                    // parameter at local index 1 gets index 3, and its context carries the owner's
                    // annotations.
                    LazyJavaTypeParameter(
                        resolverContext.withAnnotations(owner.annotations),
                        typeParameter,
                        resolver.typeParametersIndexOffset + index,
                        owner
                    )
                } else {
                    null
                }
            }
        }
    }
}
