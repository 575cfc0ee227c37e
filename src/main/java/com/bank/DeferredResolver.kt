/*
 * Computes one of six values on demand from a receiver whose expected type depends on caseIndex,
 * and invoke recomputes the value on every call. Cases 0, 3, 4 and the fallback read values
 * straight off the cast receiver. Case 1 collects declared members from a class's member scope.
 * Case 2 builds a chained package scope from one or several file classes and keeps it in a shared
 * cache. Every branch casts receiver, so a receiver that does not match its index fails with
 * ClassCastException.
 */
package com.bank

// caseIndex selects which deferred value this instance computes for its receiver.
class DeferredResolver(
    val receiver: Any,
    val caseIndex: Int
) : Function0<Any?> {
    /**
     * Any index other than 0 to 4, including negatives, falls through to the ListWrapper branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Only an array value or a single NavigationHost yields a list; the single value is
            // wrapped in a one-element list first.
            val annotationValue = (receiver as AnnotationTypeHintProxy).argument
            val value = when (annotationValue) {
                is ArrayNamedValue -> {
                    ConstantListMapper.toConstantListValue(annotationValue.elements())
                }

                is NavigationHost -> {
                    ConstantListMapper.toConstantListValue(listOf(annotationValue))
                }

                else -> null
            }
            // The map has at most one entry, keyed by the deprecated target argument name.
            val binnedInappSegment = value?.let {
                mapOf(DeprecatedAnnotations.targetArgumentName to it)
            }
            // An argument of any other kind yields an empty map rather than null.
            binnedInappSegment ?: emptyMap()
        }

        1 -> {
            val classDescriptor = receiver as ClassDescriptor
            val descriptorScopes =
                classDescriptor.data().descriptor()
            // Only members of the DECLARED kind are collected from the class's own member scope.
            classDescriptor.collectMembers(
                descriptorScopes.memberScope(),
                ScopeKind.MemberKind.DECLARED
            )
        }

        2 -> {
            val entry = receiver as PackageCacheHolder.Entry
            val delegate =
                entry.fileClass.invoke() as KotlinFileClass?
            if (delegate != null) {
                val moduleInfo =
                    (entry.moduleData.invoke() as ModuleDataHolder).packageScopeCache
                val packages =
                    moduleInfo.cache
                val fqName =
                    delegate.klass
                val classId =
                    ClassIds.forClass(fqName)
                // getOrPut keys the scope by class id, so later calls for the same facade reuse
                // the cached scope instead of resolving its parts again.
                packages.getOrPut(classId) {
                    val packageClassId =
                        ClassIds.forClass(fqName)
                    val packageMetadata =
                        delegate.header
                    val packageSource =
                        packageMetadata.kind
                    val resolver =
                        moduleInfo.descriptorResolver
                    // A multifile facade resolves each part name to a class through the class
                    // finder, and parts that cannot be found are dropped by mapNotNull; any other
                    // kind uses the file class itself as the only part.
                    val parts =
                        if (packageSource == FileClassHeader.Kind.MULTIFILE_CLASS) {
                            // part names are only present for multifile class facades
                            val partNames =
                                if (packageSource == FileClassHeader.Kind.MULTIFILE_CLASS) {
                                    packageMetadata.multifilePartNames
                                } else {
                                    null
                                }
                            partNames
                                ?.asList()
                                .orEmpty()
                                .mapNotNull { partName ->
                                    val partFqName = FqName(
                                        JvmClassName.fromInternalName(partName).internalName.replace('/', '.')
                                    )
                                    KotlinClassFinders.findKotlinClass(
                                        moduleInfo.classFinder,
                                        ClassId.topLevel(partFqName),
                                        MetadataVersions.fromSettings(resolver.components().settings)
                                    )
                                }
                        } else {
                            listOf(delegate)
                        }
                    val context =
                        EmptyPackageFragment(
                            resolver.components().moduleDescriptor,
                            packageClassId.packageFqName
                        )
                    // Parts for which no package scope can be created are skipped, so the chain
                    // may hold fewer scopes than there are parts.
                    val scopes =
                        parts
                            .mapNotNull { part ->
                                resolver.createPackageScope(context, part)
                            }.toList()
                    // The debug name combines the package name with the file class it came from.
                    ChainedScope.create(
                        "package ${packageClassId.packageFqName} ($delegate)",
                        scopes
                    )
                }
            } else {
                MemberScope.Empty.INSTANCE
            }
        }

        3 -> {
            val jvmWorker =
                (receiver as ModuleProvider)
                    .declaration.container().value()
            jvmWorker
        }

        4 -> {
            val moduleScope =
                (receiver as ModuleScopeHolder)
                    .scope()
            moduleScope
        }

        else -> {
            val typeParameters =
                (receiver as ListWrapper<*>)
                    .isEnabled
            // When isEnabled is false, the receiver's source is not read and an empty list is
            // returned.
            if (typeParameters) {
                DeclarationHierarchies
                    .of(SourceElements.elementsOf(receiver.source))
            } else {
                emptyList<Any?>()
            }
        }
    }
}
