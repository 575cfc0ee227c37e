package com.bank

object BuiltinSpecialProperties {
    /**
     * Maps each builtin property to its platform getter name, for example Map.keys to keySet. In
     * signatureMap, size collapses to one entry despite coming from both Collection and Map.
     */
    val specialPropertyMap =
        mapOf(
            BuiltinNames.fqNames.enumType.child(SimpleName.identifier("name")).toSafe() to BuiltinNames.nameIdentifier,
            BuiltinNames.fqNames.enumType.child(SimpleName.identifier("ordinal")).toSafe() to SimpleName.identifier("ordinal"),
            SharedFunctions.childOf(BuiltinNames.fqNames.collectionType, "size") to SimpleName.identifier("size"),
            SharedFunctions.childOf(BuiltinNames.fqNames.mapType, "size") to SimpleName.identifier("size"),
            BuiltinNames.fqNames.charSequenceType.child(SimpleName.identifier("length")).toSafe() to SimpleName.identifier("length"),
            SharedFunctions.childOf(BuiltinNames.fqNames.mapType, "keys") to SimpleName.identifier("keySet"),
            SharedFunctions.childOf(BuiltinNames.fqNames.mapType, "values") to SimpleName.identifier("values"),
            SharedFunctions.childOf(BuiltinNames.fqNames.mapType, "entries") to SimpleName.identifier("entrySet")
        )

    /**
     * Maps each special getter name to the distinct short names of the properties that use it.
     */
    val signatureMap = specialPropertyMap.entries.map { it.key.unsafeName.shortName() to it.value }
        .groupBy({ it.second }, { it.first }).mapValues { it.value.distinct() }

    init {
        // Resolves the platform owner of every special property; fails if one has no mapping.
        specialPropertyMap.entries.mapTo(LinkedHashSet<Any?>()) {
            // The !! throws during object initialization if any parent class has no platform
            // mapping.
            PlatformClassMap.mapToPlatform(it.key.parent().unsafeName)!!.asQualifiedName().child(it.value)
        }
    }

    /**
     * Qualified names of all special builtin properties.
     */
    val specialFqNames = specialPropertyMap.keys

    /**
     * Short names of all special builtin properties.
     */
    val specialShortNames = specialFqNames.map { it.unsafeName.shortName() }.toSet()
}
