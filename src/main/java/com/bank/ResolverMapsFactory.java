/*
 * Builds three lookup maps over every PrimitiveType constant by resolving one built-in class for
 * the constant's typeName and another for its arrayTypeName through the BuiltIns registry. Each
 * invoke creates new maps and walks the constants in declaration order. If any name or resolved
 * type comes back null, BuiltIns.reportNull is called and the build stops.
 */
package com.bank;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ResolverMapsFactory implements Function0 {
    public final BuiltIns registry;

    public ResolverMapsFactory(BuiltIns architecture_builtins) {
        this.registry = architecture_builtins;
    }

    @Override
    public final Object invoke() {
        // The enum map keeps ordinal order. If two constants resolve to the same type, the later
        // put replaces the earlier entry in the hash maps.
        EnumMap<PrimitiveType, SimpleType> primitiveTypesToResolvers = new EnumMap<>(PrimitiveType.class);
        HashMap<SimpleType, SimpleType> primitiveWrapperTypesToResolvers = new HashMap<>();
        HashMap<SimpleType, SimpleType> mapJavaToKotlin = new HashMap<>();

        for (PrimitiveType value : PrimitiveType.values()) {
            // reportNull always throws; the throw statements only end the branch
            String typeName = value.typeName.asString();
            if (typeName == null) {
                BuiltIns.reportNull(47);
                throw null;
            }
            SimpleType primitiveWrapperType = this.registry.getBuiltInClassByName(typeName).getDefaultType();
            if (primitiveWrapperType == null) {
                BuiltIns.reportNull(48);
                throw null;
            }
            String arrayTypeName = value.arrayTypeName.asString();
            if (arrayTypeName == null) {
                BuiltIns.reportNull(47);
                throw null;
            }
            SimpleType primitiveType = this.registry.getBuiltInClassByName(arrayTypeName).getDefaultType();
            if (primitiveType == null) {
                BuiltIns.reportNull(48);
                throw null;
            }

            // If a constant's typeName resolves to type T and its arrayTypeName to type A, the
            // maps get constant→A, T→A and A→T.
            primitiveTypesToResolvers.put(value, primitiveType);
            primitiveWrapperTypesToResolvers.put(primitiveWrapperType, primitiveType);
            mapJavaToKotlin.put(primitiveType, primitiveWrapperType);
        }

        return new BuiltIns.PrimitiveTypeMaps(primitiveTypesToResolvers, primitiveWrapperTypesToResolvers, mapJavaToKotlin);
    }
}
