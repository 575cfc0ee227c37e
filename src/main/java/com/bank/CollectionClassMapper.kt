/*
 * Maps collection class descriptors to built-in classes through the name tables in
 * BuiltInClassMap.
 */
package com.bank

object CollectionClassMapper {
    @JvmStatic
    fun toReadOnlyClass(readOnly: ClassDescriptor): ClassDescriptor {
        val className = readOnly.fqNameUnsafe
        val collectionName = BuiltInClassMap.readOnlyToMutable[className] ?: run {
            throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
        }
        return readOnly.builtIns.getBuiltInClassByFqName(collectionName)
    }

    @JvmStatic
    fun isMutableCollection(mutable: ClassDescriptor): Boolean =
        BuiltInClassMap.mutableToReadOnly.containsKey(mutable.fqNameUnsafe)

    fun mapToBuiltInClass(
        fqName: FqName,
        builtIns: BuiltIns,
    ): ClassDescriptor? {
        val className = fqName.unsafe

        // A name with no classIds entry returns null rather than throwing.
        val classId = BuiltInClassMap.classIds[className] ?: return null
        return builtIns.getBuiltInClassByFqName(classId.toFqName())
    }
}
