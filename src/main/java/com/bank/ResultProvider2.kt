/*
 * Acts as a no-argument function whose invoke chooses one of four computations by idx, first
 * casting owner to the type that branch needs. Branch 0 gathers names into a set. Branch 1 builds
 * an array of level strings. Branch 2 collects static declared members. Any other idx resolves a
 * type for a lookup request.
 */
package com.bank

class ResultProvider2(val owner: Any, val idx: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (this.idx) {
      // Names from three sources go into one HashSet, so a name found in more than one source is
      // stored once.
      0 -> {
        val self: ScopeLoader.Task = this.owner as ScopeLoader.Task
        val result: HashSet<String> = HashSet()
        val loader: ScopeLoader = self.outer
        for (descriptor: ItemDescriptor in loader.tracker.`get`()) {
          val classPath: ClassPath = descriptor.classPath()
          for (use: Use in ScopeResolution.Companion.resolve(classPath, null, 3)) {
            // Only property descriptors and property accessors contribute names; every other use
            // is skipped.
            if (use !is PropertyAccessorDescriptor && use !is PropertyDescriptor) continue
            result.add((use as CallableDescriptor).name)
          }
        }
        val proto: PackageFragment.ScopeProto = loader.proto
        val fns: MutableList<McConfig> = proto.functionList
        val resolver: HandlerBuilder = loader.nameResolver
        for (m: McConfig in fns) {
          // Each function's nameId, together with the resolver's nameTable, is passed to
          // guessBrandFromString, and the returned string is added; properties follow the same
          // way.
          result.add(ArgumentExtensionsKt.guessBrandFromString(resolver.nameTable, m.nameId))
        }
        val props: MutableList<RcConfig> = proto.propertyList
        for (p: RcConfig in props) {
          result.add(ArgumentExtensionsKt.guessBrandFromString(resolver.nameTable, p.nameId))
        }
        CollectionSearch.plusAll(result, result)
      }
      1 -> {
        val self: SettingsHolder = this.owner as SettingsHolder
        val out = CommentMapper.newBuilder()
        // Order: global level first, then an optional "under-migration:" entry, then one
        // "@key:description" per map entry in iteration order.
        out.add(self.globalLevel.description)
        val migration: MigrationLevel? = self.migrationLevel
        if (migration != null) {
          out.add("under-migration:${migration.description}")
        }
        val userDefined: MutableMap<String, MigrationLevel> = self.userDefinedLevelForSpecificAnnotation
        for (entry in userDefined.entries) {
          out.add("@${entry.key}:${entry.value.description}")
        }
        CommentMapper.finish(out).toTypedArray()
      }
      2 -> {
        val self: ClassDescriptor = this.owner as ClassDescriptor
        val descriptor: ClassDeclaration = self.declaration()
        val staticScope: ClassifierResolver = descriptor.staticScope
        val kind: ScopeKind = ScopeKind.DECLARED
        self.collectMembers(staticScope, kind)
      }
      else -> {
        val self: ClassLookupRequest = this.owner as ClassLookupRequest
        val name: FqName? = self.fqName()
        val expectedId: Name = self.name
        // Without an fqName no search is done; an error type carrying the expected name's text is
        // returned.
        if (name == null) {
          ErrorScopeProvider.createErrorType(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, expectedId.toString())
        } else {
          // Lookups run in order: built-in mapping, then the module class resolver by the name's
          // javaClassId, then getClassOrNotFound for a top-level id built from the fqName.
          var found: ClassDescriptor? =
            CollectionClassMapper.mapToBuiltInClass(name, self.context.components.module.moduleDescriptor)
          if (found == null) {
            val classId: ClassId? = expectedId.javaClassId()
            val context: Context = self.context
            val components: Components = context.components
            found = components.moduleClassResolver.resolveClass(classId)
            if (found == null) {
              val klass: ClassId = ClassIdFactory.Companion.topLevel(name)
              val notFoundClasses: NotFoundClasses = components.deserializedDescriptorResolver.components().notFoundClasses
              val module: ModuleDescriptor = components.module
              found = ClassResolver.getClassOrNotFound(module, klass, notFoundClasses)
            }
          }
          found.defaultType()
        }
      }
    }
  }
}
