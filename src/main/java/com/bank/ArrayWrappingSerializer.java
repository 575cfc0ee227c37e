/*
 * Base for serializers that write a value's elements, produced by serializeContents, as a JSON
 * array, with the option of dropping the brackets when the value holds a single element.
 * createContextual reads a per-property format setting, and if it differs from the current one, it
 * gets a new instance through withResolved. serialize then chooses bracketed or unwrapped output.
 * serializeWithType always writes the contents between a type id prefix and suffix and never
 * unwraps.
 */
package com.bank;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Objects;

public abstract class ArrayWrappingSerializer<T> extends BaseSerializer<T> implements ContextualProvider {
    public final PropertyDescriptor property;
    public final Boolean unwrapSingle;

    public abstract void serializeContents(T value, JsonWriter writer, SerializationProvider provider) throws IOException;

    public abstract ValueSerializer<?> withResolved(PropertyDescriptor property, Boolean unwrapSingle);

    public ArrayWrappingSerializer(Class<T> cls) {
        super(cls);
        this.property = null;
        this.unwrapSingle = null;
    }

    public ArrayWrappingSerializer(ArrayWrappingSerializer<?> source, PropertyDescriptor property, Boolean unwrapSingle) {
        super(source.handledType, 0);
        this.property = property;
        this.unwrapSingle = unwrapSingle;
    }

    /**
     * Keeps this instance when there is no property, no format, or the property's unwrap setting
     * equals the stored one. For example, a property setting of true on an instance holding null
     * yields withResolved(property, true).
     */
    @Override // com.bank.ContextualProvider
    public ValueSerializer<?> createContextual(SerializationProvider provider, PropertyDescriptor property) throws JsonMappingException {
        FormatSpec.Value format;
        Boolean unwrap;
        return (property == null || (format = SerializerUtils.findFormat(provider, property, handledType)) == null || Objects.equals(unwrap = format.getFeature(FormatSpec.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED), this.unwrapSingle)) ? this : withResolved(property, unwrap);
    }

    @Override
    public void serialize(T value, JsonWriter writer, SerializationProvider provider) throws IOException {
        // Unwrapped output needs both the setting to be enabled and a one-element value. Otherwise
        // the contents go between start and end array tokens.
        if (canUnwrapSingle(provider) && hasSingleElement(value)) {
            serializeContents(value, writer, provider);
            return;
        }
        writer.writeStartArray(value);
        serializeContents(value, writer, provider);
        writer.writeEndArray();
    }

    @Override
    public final void serializeWithType(T value, JsonWriter writer, SerializationProvider provider, TypeWriter typeWriter) throws IOException {
        TypeIdToken typeId = typeWriter.writeTypePrefix(writer, typeWriter.typeId(JsonTokenKind.START_ARRAY, value));
        writer.setCurrentValue(value);
        serializeContents(value, writer, provider);
        typeWriter.writeTypeSuffix(writer, typeId);
    }

    /**
     * A null override lets the provider's global WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED option decide.
     */
    public final boolean canUnwrapSingle(SerializationProvider provider) {
        Boolean unwrap = this.unwrapSingle;
        return unwrap == null ? provider.config.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : unwrap.booleanValue();
    }
}
