/*
 * Writes a bean property through an unwrapping serializer built with a StringTransformer for the
 * inner names. serializeAsField reads the value and picks a serializer in this order: assigned,
 * cached, then dynamically found. It applies the suppression and self-reference checks and writes
 * the field name only when the serializer does not unwrap. Dynamic lookups are stored in
 * serializerCache, so a later value of the same class is looked up there first.
 */
package com.bank;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.lang.reflect.Method;

/**
 * Property writer that writes its value unwrapped, passing the property names
 * of the value through a {@link StringTransformer}.
 */
public final class ObjectPropertyWriter extends BeanPropertyWriter
{
    public final StringTransformer transformer;

    public ObjectPropertyWriter(ObjectPropertyWriter delegate,
        StringTransformer.Wrapper transformer, PropertyName newName)
    {
        super(delegate, newName);
        this.transformer = transformer;
    }

    public ObjectPropertyWriter(BeanPropertyWriter base,
        StringTransformer transformer)
    {
        super(base, base.name);
        this.transformer = transformer;
    }

    /**
     * When javaType is set, the runtime class is specialized from it before the lookup. The
     * unwrapping result then replaces serializerCache with what withAddedSerializer returns for
     * this class.
     */
    @Override
    public final ValueSerializer<Object> findDynamicSerializer(SerializerCache2 serializerCache,
                                                               Class<?> type, SerializationContext context)
        throws JsonMappingException
    {
        final ValueSerializer<Object> ser;

        if (javaType != null) {
            ser = context.findPrimaryPropertySerializer(context.constructSpecializedType(javaType, type),
                    this);
        } else {
            ser = context.findValueSerializer(type, this);
        }
        StringTransformer trans = transformer;
        // An unwrapping ReferenceSerializer already carries a transformer, so ours is wrapped
        // together with it instead of dropping it; assignSerializer does the same.
        if (ser.isUnwrappingSerializer() && (ser instanceof ReferenceSerializer)) {
            ReferenceSerializer refSer = (ReferenceSerializer) ser;
            trans = new StringTransformer.Wrapper(trans, refSer.transformer);
        }
        final ValueSerializer<Object> serializer = ser.unwrappingSerializer(trans);
        this.serializerCache = this.serializerCache.withAddedSerializer(type, serializer);
        return serializer;
    }

    @Override
    public final void assignSerializer(ValueSerializer<Object> ser)
    {
        StringTransformer trans = transformer;
        if ((ser != null) && ser.isUnwrappingSerializer() && (ser instanceof ReferenceSerializer)) {
            ReferenceSerializer refSer = (ReferenceSerializer) ser;
            trans = new StringTransformer.Wrapper(trans, refSer.transformer);
        }
        super.assignSerializer((ser == null) ? null : ser.unwrappingSerializer(trans));
    }

    @Override
    public final BeanPropertyWriter rename(StringTransformer transformer)
    {
        // The new name is the given transformer applied to the current name, and the new writer
        // holds a Wrapper of the given and current transformers.
        final String newName = transformer.transform(name.value);
        StringTransformer.Wrapper transformer2 =
                new StringTransformer.Wrapper(transformer, this.transformer);
        return new ObjectPropertyWriter(this, transformer2, new PropertyName(newName));
    }

    @Override
    public final void serializeAsField(Object bean, ContentGenerator g, SerializationContext context)
            throws Exception
    {
        // The getter is used whenever present; the field is read only when there is no getter.
        final Object value = (getter == null) ? field.get(bean) : getter.invoke(bean);

        if (value == null) { // null values are not written
            return;
        }

        ValueSerializer<Object> ser = serializer;

        if (ser == null) {
            Class<?> cls = value.getClass();
            ser = serializerCache.findSerializer(cls);
            if (ser == null) {
                ser = findDynamicSerializer(serializerCache, cls, context);
            }
        }
        // Example: with suppressableValue Integer 0 and a value of Integer 0, equals matches and
        // nothing is written. NON_EMPTY instead asks the serializer whether the value is empty.
        if (suppressableValue != null) {
            if (InclusionRule.Inclusion.NON_EMPTY == suppressableValue) {
                if (ser.isEmpty(context, value)) {
                    return;
                }
            } else if(suppressableValue.equals(value)) {
                return;
            }
        }
        // For non-nulls, first: simple check for direct cycles
        if (value == bean) {
            if (handleSelfReference(g, context, ser)) {
                return;
            }
        }
        // Unwrapping serializers write the value's own properties into the current object, so no
        // field name is written for them.
        if(!ser.isUnwrappingSerializer()) {
            g.writeFieldName(name);
        }
        if (typeSerializer == null) {
            ser.serialize(value, g, context);
        } else {
            ser.serializeWithType(value, g, context, typeSerializer);
        }
    }
}
