/*
 * Holds the resolver, proto, metadata version and source element for one class.
 */
package com.bank

data class ClassData(
    val nameResolver: StringResourceProvider,
    val classProto: ClassProto,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
)
