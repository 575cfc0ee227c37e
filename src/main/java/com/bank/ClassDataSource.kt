/*
 * Finds class metadata by class id. It indexes the proto's class records by resolved id once, at
 * construction. A hit is then paired with a source element from classSource.
 */
package com.bank

class ClassDataSource(
    proto: RecordMessage,
    val nameResolver: NameResolverImpl,
    val metadataVersion: MetadataVersion2,
    val classSource: ConfigLambda
): ClassFinder {
    /**
     * associateBy keeps the last record when two resolve to the same id.
     */
    private val classById: Map<ClassId, ClassProto> = proto.items
        .associateBy { classProto -> toPaymentInfo(nameResolver, classProto.fqName) }

    override fun findClass(classId: ClassId): ClassMetadata? {
        // Unknown ids return null before classSource is invoked.
        val classProto = classById[classId] ?: return null
        val sourceElement = classSource.invoke( classId )
        return ClassMetadata(nameResolver, classProto, metadataVersion, sourceElement)
    }
}
