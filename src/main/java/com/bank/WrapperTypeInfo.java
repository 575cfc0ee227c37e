/*
 * Type-info serializer that reports WRAPPER_OBJECT inclusion and can be rebound to another
 * property.
 */
package com.bank;

/**
 * Type information handler for "wrapped" values, using wrapper-object inclusion.
 */
public final class WrapperTypeInfo extends TypeInfoSerializerBase
{
    public WrapperTypeInfo(TypeIdSource idType, PropertyInfo para) {
        super(idType, para);
    }
    
    /*
    /**********************************************************
    /* Life cycle
    /**********************************************************
     */

    @Override
    public TypeInfoSerializer forProperty(final PropertyInfo para)
    {
        // Returns this when the property is unchanged, so no new object is made; any different
        // property, null included, gets a new instance that shares the same idResolver.
        if (property == para) return this;
        return new WrapperTypeInfo(idResolver, para);
    }

    @Override
    public TypeInfoSettings.Inclusion getInclusion() { return TypeInfoSettings.Inclusion.WRAPPER_OBJECT; }
}
