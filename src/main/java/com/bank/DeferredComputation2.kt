/*
 * Runs one of six deferred computations, chosen by id, against the object held in name, and
 * returns its result. The type of name must match what that branch casts it to, or a
 * ClassCastException is thrown. The branches resolve awaited values, build an annotation argument
 * map from an enum entry, find or create a class descriptor, create a class lookup, list four
 * built-in classes, or pair two blocks of a receiver.
 */
package com.bank

import kotlin.Metadata

class DeferredComputation2(val name: Any, val id: Int) : Function0<Any?> {
   override fun invoke(): Any? {
      return when (id) {
         0 -> AwaitAllSupport.resolve(name as AwaitAllSource)
         1 -> {
            val argument = (name as LazyAnnotationDescriptor).argument
            val enumArgument = argument as? NavigationProvider
            // An enum value is produced only when the argument is a NavigationProvider whose entry
            // name is a key of ClassMapping.entriesByName.
            val entry = if (enumArgument != null) ClassMapping.entriesByName[enumArgument.entryName.asString()] else null
            val enumValue = if (entry != null) {
               val enumClassId = ClassId.topLevel(BuiltInsFqNames.Standard.enumClassFqName)
               val entryName = Name.identifier(entry.name)
               EnumConstantValue(enumClassId, entryName)
            } else {
               null
            }
            var result: Any? = null
            if (enumValue != null) {
               result = SingletonMaps.of(Pair(DeprecatedAnnotations.valueName, enumValue))
            }
            // An empty map is returned when no enum value was found.
            result ?: MapUtils.emptyMap()
         }
         2 -> {
            val descriptor = name as ClassDescriptor
            val classId: ClassId = descriptor.classId
            val data = descriptor.data.value as ClassDescriptor.ClassDataHolder
            val moduleData = data.moduleData.invoke() as ClassIdResolver
            val module = moduleData.components.module
            val jClass: Class<*> = descriptor.jClass
            // Local classes that carry Kotlin Metadata are deserialized by the module components;
            // any other class is searched by classId in the module.
            var found: ClassDescriptor4? =
               if (classId.isLocal && jClass.isAnnotationPresent(Metadata::class.java)) {
                  moduleData.components.deserializeClass(classId)
               } else {
                  ClassResolver.findClass(module, classId)
               }
            // If neither lookup finds the class, synthetic Java classes and facade, multifile or
            // synthetic kinds get a filtering class descriptor; UNKNOWN, CLASS or a missing header
            // throws AppError.
            if (found == null) {
               if (jClass.isSynthetic) {
                  found = ClassDescriptor.createFilteringClass(classId, moduleData)
               } else {
                  val kind = KotlinClassLookup.create(jClass)?.header?.kind
                  found = when (kind) {
                     ClassHeader.Kind.FILE_FACADE,
                     ClassHeader.Kind.MULTIFILE_CLASS,
                     ClassHeader.Kind.MULTIFILE_CLASS_PART,
                     ClassHeader.Kind.SYNTHETIC_CLASS -> ClassDescriptor.createFilteringClass(classId, moduleData)
                     ClassHeader.Kind.UNKNOWN -> throw AppError("Unknown class: $jClass (kind = $kind)")
                     null, ClassHeader.Kind.CLASS -> throw AppError("Unresolved class: $jClass (kind = $kind)")
                  }
               }
            }
            found
         }
         3 -> KotlinClassLookup.create((name as ClassHolder).jClass)
         4 -> {
            val builtIns = name as BuiltIns
            listOf(
               builtIns.classLookup.getClassByName(BuiltInsFqNames.firstListedName),
               builtIns.classLookup.getClassByName(BuiltInsFqNames.secondListedName),
               builtIns.classLookup.getClassByName(BuiltInsFqNames.thirdListedName),
               builtIns.classLookup.getClassByName(BuiltInsFqNames.fourthListedName)
            )
         }
         else -> {
            val holder = name as ReceiverHolder
            // Yields a two-element list: the hint block, then the alt block of the same receiver.
            listOf(*arrayOf(BlockAccessors.hintBlock(holder.receiver), BlockAccessors.altBlock(holder.receiver)))
         }
      }
   }
}
