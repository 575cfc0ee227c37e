package com.bank

public class DeserializedClassDescriptorProvider(
  public val deserializedDescriptorResolver: DeserializedDescriptorResolver,
  public val kotlinClassFinder: PackageFinder,
) : ClassResolver {
  public override fun findClass(classId: ClassId): ClassDescriptor? {
    val metadataVersion = deserializedDescriptorResolver.components.configuration.getMetadataVersion()
    val resolver = kotlinClassFinder.findKotlinClass(classId, metadataVersion)
    // A missing class yields null rather than an exception, letting callers try other resolvers.
    if (resolver == null) return null
    // The class id of the found class is compared, but the result is not checked.
    (resolver as ReflectKotlinClass).klass.classId.equals(classId)
    return deserializedDescriptorResolver.readClass(resolver)
  }
}
